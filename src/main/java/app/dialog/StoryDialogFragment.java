/*
 * Builds a story-access dialog whose layout, texts and click handlers depend on an integer browse
 * type. Every input lives in the fragment arguments, written by newInstance and read back through
 * the getters. onCreateDialog first picks labels for the built-in buttons, then inflates one of
 * two layouts and wires views for that type; each action reports a numeric code through sendResult
 * and then dismisses. Only after building the views does it create the RewardAdController that the
 * purchase-row handlers and getPurchaseCount use, so the controller field stays null until
 * onCreateDialog has run.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.tapjoy.TJEntryPoint;

import io.swagger.client.model.StoryItem;
import io.swagger.client.model.User;

import jp.co.syvovan.calraro.R;
import jp.co.syvovan.calraro.RewardAdController;
import jp.co.syvovan.calraro.view.AsyncImageView;
import app.calraro.support.AsyncImageItem;
import app.calraro.support.DateFormatter;
import app.calraro.support.TapjoyManager;

public class StoryDialogFragment extends BaseDialogFragment {

    /**
     * Assigned near the end of onCreateDialog and null before that. getPurchaseCount guards
     * against null; the purchase-row handlers only run once the dialog is shown, by which time it
     * is set.
     */
    private RewardAdController controller;

    /**
     * Packs every parameter into the arguments bundle under fixed keys that the getters below read
     * back, so no state besides the controller is held in fields. The framework restores arguments
     * when it recreates the fragment. The view-mode enum is stored as Serializable and cast back
     * in getDialogType.
     */
    public static StoryDialogFragment newInstance(int workId, String workTitle, StoryItem storyItem, User user, int browseType, boolean isEvent, boolean end, final RewardAdController.ViewMode dialogType, int lifeCommercialCount) {
        StoryDialogFragment storyDialogFragment = new StoryDialogFragment();

        Bundle args = new Bundle();
        args.putInt("mWorkId", workId);
        args.putString("mWorkTitle", workTitle);
        args.putParcelable("mStoryItem", storyItem);
        args.putParcelable("mUser", user);
        args.putInt("mBrowseType", browseType);
        args.putBoolean("mEvent", isEvent);
        args.putBoolean("mEnd", end);
        args.putSerializable("mDialogType", dialogType);
        args.putInt("mLifeCommercialCount", lifeCommercialCount);
        storyDialogFragment.setArguments(args);
        return storyDialogFragment;
    }

    public int getBrowseType() {
        return getArguments().getInt("mBrowseType");
    }

    public int getPurchaseCount() {
        // Before onCreateDialog creates the controller this falls back to 1; afterwards it returns
        // whatever reward type the controller reports.
        if (controller == null) return 1;
        return controller.getRewardType();
    }

    public RewardAdController.ViewMode getDialogType() {
        return (RewardAdController.ViewMode) getArguments().getSerializable("mDialogType");
    }

    public int getLifeCommercialCount() {
        return getArguments().getInt("mLifeCommercialCount");
    }

    public StoryItem getStoryItem() {
        return getArguments().getParcelable("mStoryItem");
    }

    public User getUser() {
        return getArguments().getParcelable("mUser");
    }

    public int getWorkId() {
        return getArguments().getInt("mWorkId");
    }

    public String getWorkTitle() {
        return getArguments().getString("mWorkTitle");
    }

    public boolean isEnd() {
        return getArguments().getBoolean("mEnd");
    }

    public boolean isEvent() {
        return getArguments().getBoolean("mEvent");
    }

    /**
     * Whether the user has ever bought tickets.
     */
    boolean hasPurchased() {
        // A missing user and a null flag both count as not purchased, because Boolean.TRUE.equals
        // returns false for null.
        User user = getUser();
        return user != null && Boolean.TRUE.equals(user.getEverPurchasedTicket());
    }

    boolean hasLifeCommercial() {
        // True only for a positive count. A count of zero or below swaps the free-ticket text,
        // hides the count line and, for a user who never purchased, hides the purchase row.
        return getLifeCommercialCount() > 0;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        StoryItem storyItem = getStoryItem();
        User user = getUser();
        int browseType = getBrowseType();

        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);

        String btn01Str = getString(R.string.button_ok);
        String btn02Str = getString(R.string.button_cancel);

        // A null label keeps the AppCompat built-in button hidden, so types 1, 2 and 9 rely solely
        // on their custom views. Any type not listed here, such as 4, keeps the OK/Cancel labels
        // set just above.
        switch (browseType) {
            case 1:
            case 2: {
                btn01Str = null;
                btn02Str = null;
                break;
            }
            case 3: {
                btn01Str = getString(R.string.button_ok);
                btn02Str = getString(R.string.button_cancel);
                break;
            }
            case 7: {
                btn01Str = getString(R.string.button_paid_chapter);
                btn02Str = getString(R.string.button_cancel);
                break;
            }
            case 9: {
                btn01Str = null;
                btn02Str = null;
                break;
            }
        }

        // Both built-in buttons are registered for every type. Positive sends 100 and negative
        // sends 151, the same codes the custom use-ticket and cancel views send.
        dialog.setPositiveButton(btn01Str, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                sendResult(100);
                dismiss();
            }
        });
        dialog.setNegativeButton(btn02Str, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                sendResult(151);
                dismiss();
            }
        });

        View dialogView = null;
        switch (browseType) {
            case 1: {
                // Type 1 uses the two-row layout with fixed texts, formatting a purchase count of
                // 1 into the second description.
                dialogView = LayoutInflater.from(getContext()).inflate(R.layout.story_dialog_2, null);

                TextView mTitle = dialogView.findViewById(R.id.tv_title);

                final View mUseTicketRootView = dialogView.findViewById(R.id.ll_use_ticket);
                final View mPurchaseTicketRootView = dialogView.findViewById(R.id.ll_purchase_ticket);

                final TextView mDescription01 = dialogView.findViewById(R.id.tv_ticket_01);
                final TextView mDescription02 = dialogView.findViewById(R.id.tv_ticket_02);
                final TextView mDescription03 = dialogView.findViewById(R.id.tv_ticket_03);
                final TextView mDescription04 = dialogView.findViewById(R.id.tv_ticket_04);

                final TextView mActionLeft = dialogView.findViewById(R.id.btn_ad_view);
                final TextView mActionRight = dialogView.findViewById(R.id.btn_cancel);

                mTitle.setText(getString(R.string.txt_purchase_or_use_dialog_title_01));
                mDescription01.setText(getString(R.string.txt_use_1_ticket_01));
                mDescription02.setText(String.format(getString(R.string.txt_purchase_tickets_01), Integer.toString(1)));

                mUseTicketRootView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        sendResult(100);
                        dismiss();
                    }
                });

                // The row is made visible first and hidden only when the user has never purchased
                // and has no reward count left. For example, a never-purchasing user with count 0
                // sees no row, while the same user with count 2 sees it.
                mPurchaseTicketRootView.setVisibility(View.VISIBLE);
                if (!hasPurchased() && !hasLifeCommercial()) {
                    mPurchaseTicketRootView.setVisibility(View.GONE);
                }

                mDescription03.setText(getString(R.string.txt_get_free_ticket));
                mDescription04.setText(String.format(getString(R.string.txt_r_card_get_ticket), Integer.toString(getLifeCommercialCount())));

                // Show a reward ad when one is available, otherwise fall back to Tapjoy content
                mPurchaseTicketRootView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // The controller field is read at tap time, after onCreateDialog has
                        // assigned it. Only mode codes 1, 2 and 3 reach showAd; any other code
                        // returns without dismissing, so the dialog stays open and no result is
                        // sent.
                        if (hasLifeCommercial()) {
                            int resultId = controller.getModeCode(getDialogType());
                            switch (resultId) {
                                case 1:
                                case 2:
                                case 3:
                                    break;
                                default: return;
                            }
                            controller.showAd();
                        } else {
                            // With no reward count, the dialog closes right after asking
                            // TapjoyManager for content, and no result code is sent.
                            TapjoyManager.requestContent(getActivity(), TJEntryPoint.ENTRY_POINT_INIT);
                            dismiss();
                        }
                    }
                });

                // The left action reports 101 and the right action reports 151; both dismiss
                // afterwards.
                mActionLeft.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        sendResult(101);
                        dismiss();
                    }
                });

                mActionRight.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        sendResult(151);
                        dismiss();
                    }
                });

                // The count line was filled above regardless. Without a reward count, the
                // free-ticket line switches to its alternate text and the count line is hidden.
                if (hasLifeCommercial()) {
                    mDescription04.setVisibility(View.VISIBLE);
                } else {
                    mDescription03.setText(getString(R.string.txt_get_free_ticket_00));
                    mDescription04.setVisibility(View.GONE);
                }

                break;
            }
            case 2: {
                dialogView = LayoutInflater.from(getContext()).inflate(R.layout.story_dialog_2, null);

                TextView mTitle = dialogView.findViewById(R.id.tv_title);

                final View mUseTicketRootView = dialogView.findViewById(R.id.ll_use_ticket);
                final View mPurchaseTicketRootView = dialogView.findViewById(R.id.ll_purchase_ticket);

                final TextView mDescription01 = dialogView.findViewById(R.id.tv_ticket_01);
                final TextView mDescription02 = dialogView.findViewById(R.id.tv_ticket_02);
                final TextView mDescription03 = dialogView.findViewById(R.id.tv_ticket_03);
                final TextView mDescription04 = dialogView.findViewById(R.id.tv_ticket_04);

                final TextView mActionLeft = dialogView.findViewById(R.id.btn_ad_view);
                final TextView mActionRight = dialogView.findViewById(R.id.btn_cancel);

                // Type 2 splits on whether the story uses tickets. The non-ticket branch mirrors
                // type 1 but uses a different first text and a purchase text formatted with the
                // values 1 and 0.
                if (!storyItem.getIsTicket()) {
                    mTitle.setText(getString(R.string.txt_purchase_or_use_dialog_title_01));
                    mDescription01.setText(getString(R.string.txt_use_1_ticket_02));
                    mDescription02.setText(String.format(getString(R.string.txt_purchase_tickets), Integer.toString(1), Integer.toString(0)));

                    mUseTicketRootView.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            sendResult(100);
                            dismiss();
                        }
                    });

                    mPurchaseTicketRootView.setVisibility(View.VISIBLE);
                    if (!hasPurchased() && !hasLifeCommercial()) {
                        mPurchaseTicketRootView.setVisibility(View.GONE);
                    }

                    mDescription03.setText(getString(R.string.txt_get_free_ticket));
                    mDescription04.setText(String.format(getString(R.string.txt_r_card_get_ticket), Integer.toString(getLifeCommercialCount())));

                    // Show a reward ad when one is available, otherwise fall back to Tapjoy content
                    mPurchaseTicketRootView.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            if (hasLifeCommercial()) {
                                int resultId = controller.getModeCode(getDialogType());
                                switch (resultId) {
                                    case 1:
                                    case 2:
                                    case 3:
                                        break;
                                    default: return;
                                }
                                controller.showAd();
                            } else {
                                TapjoyManager.requestContent(getActivity(), TJEntryPoint.ENTRY_POINT_INIT);
                                dismiss();
                            }
                        }
                    });

                    mActionLeft.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            sendResult(101);
                            dismiss();
                        }
                    });

                    mActionRight.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            sendResult(151);
                            dismiss();
                        }
                    });

                    if (hasLifeCommercial()) {
                        mDescription04.setVisibility(View.VISIBLE);
                    } else {
                        mDescription03.setText(getString(R.string.txt_get_free_ticket_00));
                        mDescription04.setVisibility(View.GONE);
                    }
                } else {
                    // Title priority is lookahead first, then ticket-limited, then the plain
                    // title. For example, a ticket-limited story that also has lookahead still
                    // gets txt_buy_or_use_dialog_title_01.
                    mTitle.setText(storyItem.getLookahead() ? getString(R.string.txt_buy_or_use_dialog_title_01) : (storyItem.getIsTicketLimited() ? getString(R.string.txt_buy_or_use_dialog_title_00) : getString(R.string.txt_buy_or_use_dialog_title_02)));
                    mDescription01.setText(getString(R.string.txt_use_1_ticket_02));
                    mDescription02.setText(String.format(getString(R.string.txt_use_tickets), Integer.toString(1)));

                    mUseTicketRootView.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            sendResult(100);
                            dismiss();
                        }
                    });

                    mDescription03.setText(getString(R.string.txt_get_free_ticket));
                    mDescription04.setText(String.format(getString(R.string.txt_r_card_get_ticket), Integer.toString(getLifeCommercialCount())));

                    // Ticket stories never show the purchase row, so no click handler is attached
                    // to it in this branch.
                    mPurchaseTicketRootView.setVisibility(View.GONE);

                    mActionLeft.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            sendResult(101);
                            dismiss();
                        }
                    });

                    mActionRight.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            sendResult(151);
                            dismiss();
                        }
                    });
                }

                break;
            }
            case 3: {
                // Type 3 fills only the shared banner, work title and story title below, and uses
                // the built-in OK/Cancel buttons.
                dialogView = LayoutInflater.from(getContext()).inflate(R.layout.story_dialog, null);
                break;
            }
            case 7: {
                dialogView = LayoutInflater.from(getContext()).inflate(R.layout.story_dialog, null);

                TextView mNoticeTitle = dialogView.findViewById(R.id.txt_notice_title);
                TextView mTitle = dialogView.findViewById(R.id.tv_title);

                // Hides the notice title and puts the story's again-ended date, formatted by
                // DateFormatter, into the title. The positive button shows the paid-chapter label
                // chosen earlier.
                mNoticeTitle.setVisibility(View.GONE);
                mTitle.setText(getString(R.string.txt_th_same_day_of_event_end_title, DateFormatter.formatLocalizedMonthDayTime(getContext(), storyItem.getAgainEndedAt())));

                break;
            }
            case 9: {
                // Type 9 sets only the first two descriptions and hides the purchase row, so the
                // third and fourth texts keep whatever the layout defines.
                dialogView = LayoutInflater.from(getContext()).inflate(R.layout.story_dialog_2, null);

                TextView mTitle = dialogView.findViewById(R.id.tv_title);

                final View mUseTicketRootView = dialogView.findViewById(R.id.ll_use_ticket);
                final View mPurchaseTicketRootView = dialogView.findViewById(R.id.ll_purchase_ticket);

                final TextView mDescription01 = dialogView.findViewById(R.id.tv_ticket_01);
                final TextView mDescription02 = dialogView.findViewById(R.id.tv_ticket_02);

                final TextView mActionLeft = dialogView.findViewById(R.id.btn_ad_view);
                final TextView mActionRight = dialogView.findViewById(R.id.btn_cancel);

                mTitle.setText(getString(R.string.txt_already_read));
                mDescription01.setText(getString(R.string.txt_use_1_ticket));
                mDescription02.setText(getString(R.string.txt_please_use_ticket));

                mUseTicketRootView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        sendResult(100);
                        dismiss();
                    }
                });

                mPurchaseTicketRootView.setVisibility(View.GONE);

                mActionLeft.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        sendResult(101);
                        dismiss();
                    }
                });

                mActionRight.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        sendResult(151);
                        dismiss();
                    }
                });

                break;
            }
            default: {
                // Any unlisted type gets the plain layout with nothing type-specific, plus the
                // default built-in buttons.
                dialogView = LayoutInflater.from(getContext()).inflate(R.layout.story_dialog, null);
            }
        }

        // Created after the views for every type. storyItem must be non-null here for every type,
        // since it is used without a check; the story id comes from a second read of the same
        // argument.
        controller = new RewardAdController(StoryDialogFragment.this, storyItem.getMovieAdKind(), getWorkId(), getStoryItem().getStoryId(), isEnd(), getDialogType());
        // Every reward result, whatever its code, is reported as 102, and the dialog is not
        // dismissed here.
        controller.setListener(new RewardAdController.RewardCallback() {
            @Override
            public void onResult(int code) {
                sendResult(102);
            }
        });

        // These views are looked up after the switch for every type, so both story_dialog and
        // story_dialog_2 must contain iv_auth_image, tv_author and tv_story_title, or the calls
        // below fail on a null view.
        AsyncImageView mAuthoriImage = (AsyncImageView) dialogView.findViewById(R.id.iv_auth_image);
        mAuthoriImage.setSource(new AsyncImageItem(getContext(), storyItem.getStoryBannerImageUrl(), null));

        TextView mAuthor = (TextView) dialogView.findViewById(R.id.tv_author);
        TextView mStoryTitle = (TextView) dialogView.findViewById(R.id.tv_story_title);

        // Fills the tv_author view with the work-title argument, and the story-title view with the
        // title from storyItem.
        mAuthor.setText(getWorkTitle());
        mStoryTitle.setText(storyItem.getStoryTitle());

        // The custom view is shown together with whichever built-in buttons kept a label. create()
        // builds the dialog that the fragment then displays.
        dialog.setView(dialogView);
        return dialog.create();
    }
}
