package jp.co.syvovan.calraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.dialog.PurchaseChoiceDialog;
import app.ui.AccountMenuFragment;
import app.ui.AddressFragment;
import app.ui.CodeSubmitFragment;
import app.ui.HomeFragment;
import app.ui.MessageDetailFragment;
import app.ui.MyPageFragment;
import app.ui.TabHostFragment;
import app.ui.TransitionCodeFragment;

/**
 * The My page tab, the message snack into MenuActivity and its account menu, and the first
 * start's tutorial, each reached from the start as a person reaches it.
 */
@RunWith(RobolectricTestRunner.class)
public class MyPageJourneyTest extends Journey {

    /** The My page tab shows the new user's life and tickets (data set: newUser) and the gift list. */
    @Test
    public void myPageTabShowsLifeTicketsAndGifts() throws Exception {
        MainActivity main = home();
        View navigation = main.findViewById(R.id.bottom_navigation);
        tap((View) viewWithText(navigation, main.getString(R.string.TITLE_MYPAGE)).getParent());
        assertTrue("My page", waitFor(() -> currentScreen(main) instanceof MyPageFragment));
        View page = currentScreen(main).getView();

        assertTrue("counts", waitFor(() -> "1".contentEquals(text(page, R.id.my_page_daily_ticket_count))));
        assertTrue(page.findViewById(R.id.my_page_ticket_count).isShown());
        assertEquals("1", text(page, R.id.my_page_bonus_ticket_count));
        assertEquals("0", text(page, R.id.my_page_ticket_count));
        assertEquals("1", text(page, R.id.my_page_free_ticket_count));

        // The gift tab lists the data set's one gift, for Green Cafe.
        tap(((TabLayout) page.findViewById(R.id.tabs)).getTabAt(2).view);
        assertTrue("gift", waitFor(() -> viewWithText(page, "Green Cafe") != null));
    }

    /**
     * Two works made favourites on their pages show on My page newest series first (sort 1); the
     * sort dialog's title order reloads them by title and the list's title follows. A tall screen
     * lays both out.
     */
    @Test
    @Config(qualifiers = "h1600dp")
    public void favouritesSortByTitle() throws Exception {
        MainActivity main = home();
        for (String[] work : new String[][] {{"Red Knight", "The Desert"}, {"Green Cafe", "Opening Day"}}) {
            tap(openWork(main, work[0], work[1]).getView().findViewById(R.id.favorite_button));
            assertTrue("added", waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(work[0])));
            tap(navigationItem(main, 0));
        }
        tap(navigationItem(main, 4));
        assertTrue("My page", waitFor(() -> currentScreen(main) instanceof MyPageFragment));
        Fragment favourites = ((MyPageFragment) currentScreen(main)).getFavoriteFragment();
        View shelf = favourites.getView();
        assertTrue("favourites", waitFor(() -> viewWithText(shelf, "Green Cafe") != null));
        assertTrue(texts(shelf).indexOf("Red Knight") < texts(shelf).indexOf("Green Cafe"));

        tap(shelf.findViewById(R.id.selection_button));
        Fragment sort = favourites.getParentFragmentManager().findFragmentByTag(PurchaseChoiceDialog.class.getName());
        tapText(sort.getView(), main.getString(R.string.favorite_title));
        assertTrue("by title", waitFor(() -> texts(shelf).indexOf("Green Cafe") < texts(shelf).indexOf("Red Knight")));
        assertEquals(main.getString(R.string.favorite_title), text(shelf, R.id.title));
    }

    /** Home's message snack opens MenuActivity on the newest message, from the server's list. */
    @Test
    public void messageSnackOpensTheMessage() throws Exception {
        MenuActivity menu = menuFromMessageSnack();
        assertTrue("message", waitFor(() -> content(menu) instanceof MessageDetailFragment));
        View detail = content(menu).getView();
        assertEquals("New series", text(detail, R.id.title));
        assertEquals(menu.getString(R.string.text_title_notice), text(menu.getWindow().getDecorView(), R.id.title));
    }

    /**
     * Back from the message to the account menu; its transition-code row issues a code, and the
     * code entered on the next tab moves the account and restarts the app.
     */
    @Test
    public void accountMenuIssuesAndTakesATransitionCode() throws Exception {
        MenuActivity menu = menuBackFromMessage();
        tap(menu.findViewById(R.id.row_email));
        assertTrue("transition code", waitFor(() -> content(menu) instanceof TabHostFragment));
        View issue = page(content(menu), TransitionCodeFragment.class);
        ((EditText) issue.findViewById(R.id.edittext_code_display)).setText("reader@example.com");
        tap(issue.findViewById(R.id.btn_issue_code));
        assertTrue("issued code", waitFor(() -> issue.findViewById(R.id.content_transition_code).isShown()));
        String code = text(issue, R.id.text_issued_code);
        assertTrue(code, code.matches("\\d{10}"));
        assertTrue(!issue.findViewById(R.id.content_enter_code).isShown());

        tap(((TabLayout) content(menu).getView().findViewById(R.id.tb_header)).getTabAt(1).view);
        View enter = page(content(menu), CodeSubmitFragment.class);
        ((EditText) enter.findViewById(R.id.edittext_code_input)).setText(code);
        tap(enter.findViewById(R.id.btn_submit_code));
        next(menu, MenuOverhandRebootActivity.class);
    }

    /** The profile row's campaign code, sent and the screen turned before the answer: the turned screen keeps the code page. */
    @Test
    public void campaignCodeAnsweredAfterTheScreenTurned() throws Exception {
        MenuActivity menu = menuBackFromMessage();
        tap(menu.findViewById(R.id.row_profile));
        assertTrue("campaign code", waitFor(() -> menu.findViewById(R.id.code_input) != null));
        ((EditText) menu.findViewById(R.id.code_input)).setText("WELCOME");
        assertTrue(menu.findViewById(R.id.submit_button).performClick());
        MenuActivity turned = (MenuActivity) controllerOf(menu).recreate().get();
        settle(2000); // the answer comes in
        assertEquals("WELCOME", text(turned.getWindow().getDecorView(), R.id.code_input));
    }

    /** The message closed, the message list under it shows the shop buttons and the counts again. */
    @Test
    public void accountMenuToolbarShowsAgainAfterTheMessage() throws Exception {
        MenuActivity menu = closedMessage();
        assertTrue(content(menu) instanceof AddressFragment);
        for (int id : new int[] {R.id.left_to_shop, R.id.right_to_shop, R.id.life_text_view, R.id.ticket_text_view}) {
            assertTrue(menu.getResources().getResourceEntryName(id), menu.findViewById(id).isShown());
        }
    }

    /** A first start opens the tutorial; picking a recommended work there returns it to MainActivity. */
    @Test
    public void firstStartOpensTheTutorial() throws Exception {
        MainActivity main = home();
        TutorialLastActivity tutorial = next(main, TutorialLastActivity.class);
        covered(main);
        assertTrue(tutorial.getSupportFragmentManager().findFragmentById(R.id.home_view) instanceof HomeFragment);
        View root = tutorial.getWindow().getDecorView();
        assertTrue("recommendations", waitFor(() -> viewWithText(root, "Green Cafe") != null));
        // The data set's first section, Staff picks, holds Red Knight and Green Cafe: tap the second.
        View section = viewWithText(root, "Staff picks");
        while (!(section.getParent() instanceof RecyclerView)) section = (View) section.getParent();
        tap(section.findViewById(R.id.home_info_slot2));

        assertTrue(tutorial.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(tutorial).getResultCode());
        Intent result = shadowOf(tutorial).getResultIntent();
        assertEquals(2, result.getIntExtra("workId", 0));
        assertEquals("Green Cafe", result.getStringExtra("workName"));
    }

    /** Home, then a tap on the message snack as it shows; returns the MenuActivity it starts. */
    private MenuActivity menuFromMessageSnack() throws Exception {
        MainActivity main = home();
        View decor = main.getWindow().getDecorView();
        assertTrue("message snack", waitFor(() -> viewWithText(decor, "New series") != null));
        tap(clickable(viewWithText(decor, "New series")));
        Intent intent = nextIntent(main, MenuActivity.class);
        covered(main);
        return started(MenuActivity.class, intent);
    }

    /** The message from the snack, closed with its ✕. */
    private MenuActivity closedMessage() throws Exception {
        MenuActivity menu = menuFromMessageSnack();
        assertTrue("message", waitFor(() -> content(menu) instanceof MessageDetailFragment));
        tap(menu.findViewById(R.id.close));
        return menu;
    }

    /** The message from the snack, closed, then back to the account menu under it. */
    private MenuActivity menuBackFromMessage() throws Exception {
        MenuActivity menu = closedMessage();
        menu.getOnBackPressedDispatcher().onBackPressed();
        settle(300);
        assertTrue(content(menu) instanceof AccountMenuFragment);
        return menu;
    }

    /** Pauses the activity, as the system does when another one opens over it. */
    private void covered(Activity activity) {
        controllerOf(activity).pause();
    }

    /** The view of the tab host's page of the given type. */
    private static View page(Fragment host, Class<? extends Fragment> type) {
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static Fragment content(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The view itself or its nearest ancestor that answers a tap. */
    private static View clickable(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        return view;
    }
}
