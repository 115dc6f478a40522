/*
 * Shows a full-screen-styled dialog listing works in a two-column grid, with a header and a close
 * icon. It extends DialogFragment directly and sends no result codes. onCreate restores the list
 * and an all-read flag, onCreateView inflates the layout, and onViewCreated binds the views in a
 * fixed order. The header highlights one emphasized phrase; when the all-read flag is set, a plain
 * all-read message replaces it.
 */
package app.dialog;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.WorkListAdapter;

import java.util.ArrayList;
import java.util.List;

import jp.co.syvovan.calraro.R;

public class WorkListDialog extends DialogFragment {

    private ImageView closeIcon;
    private TextView titleView;
    /**
     * Restored from the arguments in onCreate and passed to the adapter in onViewCreated.
     */
    private List workList;
    private WorkListAdapter adapter;
    private boolean alreadyReadAll = false;
    RecyclerView recyclerView;

    private final View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.closeIcon:
                    dismiss();
                    break;
            }
        }
    };

    /**
     * Needs closeIcon, which bindHeader assigns, so it must run after bindHeader.
     */
    private void setCloseListener() {
        closeIcon.setOnClickListener(closeClickListener);
    }

    /**
     * Needs recyclerView, which bindHeader assigns. The adapter also receives this dialog along
     * with the list and the activity.
     */
    private void setupRecyclerView(List workList) {
        adapter = new WorkListAdapter(workList, getActivity(), this);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),2));
        recyclerView.setAdapter(adapter);
    }

    private void bindHeader(View root,Boolean alreadyReadAll){
        // Besides the header, this method assigns recyclerView and closeIcon, which the other
        // setup methods need, so it has to run first.
        recyclerView = root.findViewById(R.id.work_list_recycler);
        closeIcon = root.findViewById(R.id.closeIcon);
        titleView=root.findViewById(R.id.section_title);
        String blurb = getActivity().getString(R.string.work_list_dialog_header);
        SpannableString spannable = new SpannableString(blurb);
        // Highlights the emphasized part of the header text
        int highlightStart = blurb.indexOf(getActivity().getString(R.string.work_list_dialog_header_emphasis));
        // The emphasis string must occur inside the header text. Otherwise indexOf returns -1, the
        // range starts at -1, and setSpan throws.
        int highlightEnd = highlightStart + getActivity().getString(R.string.work_list_dialog_header_emphasis).length();
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.work_list_highlight)), highlightStart, highlightEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleView.setText(spannable);
        if(alreadyReadAll){
            // Overwrites the highlighted header, so the color span is not visible in the all-read
            // case.
            titleView.setText(getResources().getString(R.string.work_list_dialog_all_read));
        }
    }

    public static WorkListDialog newInstance(List workList,Boolean alreadyReadAll) {
        WorkListDialog fragment = new WorkListDialog();
        Bundle args = new Bundle();
        // The cast requires the caller to pass an ArrayList of Parcelable items, or it throws
        // ClassCastException.
        args.putParcelableArrayList("WORK_LIST",(ArrayList) workList);
        args.putBoolean("ifRecommnedWorkAlreadyReadAll",alreadyReadAll);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the style is in place before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WorkListDialogTheme);
        if (getArguments() != null) {
            workList= getArguments().getParcelableArrayList("WORK_LIST");
            alreadyReadAll=getArguments().getBoolean("ifRecommnedWorkAlreadyReadAll");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // Failures here are only printed, and inflation continues without the outside-touch
            // setting.
            getDialog().setCanceledOnTouchOutside(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return inflater.inflate(R.layout.dialog_work_list, container);
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: bindHeader assigns the views that setCloseListener and setupRecyclerView
        // use.
        bindHeader(view,alreadyReadAll);
        setCloseListener();
        setupRecyclerView(workList);

    }
}
