/*
 * Shows a custom dialog listing a work's extra items in a three-column grid. It has a title, an
 * "(items/total)" counter, a close button and an apply button. The WorkExtraItem passed to
 * newInstance is restored in onCreateView and feeds both the adapter and the texts. Close reports
 * 151. Apply reports 152 with the same WorkExtraItem in a Bundle under the key it arrived with.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ExtraItemAdapter;

import io.swagger.client.model.WorkExtraItem;

import java.util.List;

import jp.co.syvovan.calraro.R;

public class WorkExtraDialog extends BaseDialogFragment {
    /**
     * Set in onCreateView from workItem and handed to the adapter.
     */
    List extraItems;
    ExtraItemAdapter adapter;
    /**
     * Restored from the arguments in onCreateView; the apply handler sends this object back, so it
     * must be set before the buttons can be tapped.
     */
    WorkExtraItem workItem;

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.closeButton:
                    sendResult(151);
                    dismiss();
                    break;

                case R.id.buttonApply:
                    Bundle bundle = new Bundle();
                    // Uses the same key as the arguments, so the receiver reads it the way
                    // onCreateView does.
                    bundle.putParcelable("mListWorkItem", workItem);

                    sendResultWithData(152, bundle);
                    dismiss();
                    break;
            }
        }
    };

    public static WorkExtraDialog newInstance(WorkExtraItem workItem) {
        WorkExtraDialog fragment = new WorkExtraDialog();
        Bundle args = new Bundle();
        args.putParcelable("mListWorkItem", workItem);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View fragmentView = inflater.inflate(R.layout.dialog_work_extra, container);
        String title = getArguments().getString("mTitle", "");
        WorkExtraItem argumentItem = getArguments().getParcelable("mListWorkItem");

        TextView titleText = fragmentView.findViewById(R.id.textTitle);
        TextView messageText = fragmentView.findViewById(R.id.textExtraCount);
        RecyclerView recyclerView=fragmentView.findViewById(R.id.recyclerView);
        // Must be non-null: its extra items and work item are dereferenced right after.
        workItem=getArguments().getParcelable("mListWorkItem");
        extraItems=workItem.getExtraItems();
        adapter=new ExtraItemAdapter(extraItems,workItem.getWorkItem());
        // Three columns per row in the grid.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
        recyclerView.setAdapter(adapter);
        // Shown count versus overall count. For example, 4 extra items with a work extra count of
        // 10 gives "(4作品/全10作品)".
        String totalExtra = String.format("(%d作品/全%d作品)", workItem.getExtraItems().size(),workItem.getWorkExtraCount());
        titleText.setText(workItem.getWorkItem().getWorkName());
        messageText.setText(totalExtra);
        ImageButton closeButton = fragmentView.findViewById(R.id.closeButton);
        Button buttonApply = fragmentView.findViewById(R.id.buttonApply);
        closeButton.setOnClickListener(clickListener);
        buttonApply.setOnClickListener(clickListener);

        return fragmentView;
    }
}
