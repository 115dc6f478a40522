package app.dialog;

import android.os.Bundle;
import android.text.SpannableString;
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

/**
 * Extends DialogFragment directly rather than BaseDialogFragment, so it sends no result codes. Its
 * only action is closing.
 */
public class WorkListDialog extends DialogFragment {

    private ImageView closeIcon;
    private TextView titleView;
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

    private void setCloseListener() {
        closeIcon.setOnClickListener(closeClickListener);
    }

    private void setupRecyclerView(List workList) {
        adapter = new WorkListAdapter(workList, getActivity(), this);
        // Shows the works in two columns.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),2));
        recyclerView.setAdapter(adapter);
    }

    private void bindHeader(View App,Boolean alreadyReadAll){
        // Also assigns recyclerView and closeIcon, which setCloseListener and setupRecyclerView
        // need.
        recyclerView = App.findViewById(2131362985);
        closeIcon = App.findViewById(R.id.closeIcon);
        titleView=App.findViewById(2131363347);
        String blurb = getActivity().getString(2131952188);
        SpannableString spannable = new SpannableString(blurb);
        // Highlights the emphasized part of the header text
        int i1 = blurb.indexOf(getActivity().getString(2131952189));
        int i2 = i1 + getActivity().getString(2131952189).length();
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), 2131100658)), i1, i2, 33);
        titleView.setText(spannable);
        // When everything is already read, plain resource text replaces the highlighted header.
        if(alreadyReadAll){
            titleView.setText(getResources().getString(2131952190));
        }
    }

    /**
     * workList is cast to ArrayList for the bundle, so callers must pass an ArrayList of
     * Parcelables or a ClassCastException follows.
     */
    public static WorkListDialog newInstance(List workList,Boolean alreadyReadAll) {
        WorkListDialog fragment = new WorkListDialog();
        Bundle args = new Bundle();
        args.putParcelableArrayList("WORK_LIST",(ArrayList) workList);
        args.putBoolean("ifRecommnedWorkAlreadyReadAll",alreadyReadAll);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 2132017460);
        if (getArguments() != null) {
            workList= getArguments().getParcelableArrayList("WORK_LIST");
            alreadyReadAll=getArguments().getBoolean("ifRecommnedWorkAlreadyReadAll");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // getDialog() can be null when the fragment is not shown as a dialog. The exception is
            // logged so inflation still goes ahead.
            getDialog().setCanceledOnTouchOutside(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        final View fragmentView = inflater.inflate(2131558607, container);
        return fragmentView;
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindHeader must run first because it looks up the views the next two calls use.
        bindHeader(view,alreadyReadAll);
        setCloseListener();
        setupRecyclerView(workList);

    }
}
