/*
 * Builds the header's purchase buttons each time the holder is bound. A vertical container is
 * added to the item view once, and bind empties it and refills it from a PremiumLoginBonus. label
 * and price choose each button's text, and addRow wires every button to post an EventBus event.
 * The regular and discount rows exclude each other through isDiscount, while the limited-time row
 * depends only on its own flag and item, so a bind draws zero to two rows.
 */
package app.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ChapterListAdapter;
import app.event.EpisodeOpenEvent;
import app.event.MenuActionEvent;
import app.model.PremiumLoginBonus;

import org.greenrobot.eventbus.EventBus;

/**
 * Head of the purchase list: one button per shown premium login bonus item (regular, discount,
 * limited time) with its store price. A tap opens the item like a chapter row; while a purchase
 * is pending (hasMore) the buttons are disabled.
 */
public class HeaderViewHolder extends RecyclerView.ViewHolder {
    /**
     * Owned by this holder and reused across binds, so its children must be cleared before each
     * refill.
     */
    private final LinearLayout bonusRows;

    public HeaderViewHolder(View itemView) {
        super(itemView);
        // The cast on the next statement requires the item view to be a ViewGroup. Inserting at
        // index 0 keeps the bonus rows above any children the layout already has.
        bonusRows = new LinearLayout(itemView.getContext());
        bonusRows.setOrientation(LinearLayout.VERTICAL);
        ((ViewGroup) itemView).addView(bonusRows, 0);
    }

    public void bind(PremiumLoginBonus bonus, boolean hasMore) {
        // Without this, a recycled holder would add new rows after the old ones. With a null
        // bonus, the header is left empty.
        bonusRows.removeAllViews();
        if (bonus == null) {
            return;
        }
        // Example: with discount true and both visible flags true, only the discount row is drawn;
        // with discount false, only the regular row is drawn.
        if (bonus.isItemVisible() && !bonus.isDiscount()) {
            addRow(bonus.getItem(), label(bonus, bonus.getItem()), price(bonus.getItemPrice(), bonus.getPrice()), hasMore);
        }
        if (bonus.isDiscountVisible() && bonus.isDiscount()) {
            addRow(bonus.getDiscountItem(), label(bonus, bonus.getDiscountItem()), price(bonus.getDiscountItemPrice(), bonus.getPrice()), hasMore);
        }
        if (!bonus.isLimitedTimeOnlyHidden() && bonus.getLimitedTimeOnlyItem() != null) {
            // Unlike the other two rows, this one uses no description or card-wide price fallback,
            // so a null limited-time price shows the title alone.
            addRow(bonus.getLimitedTimeOnlyItem(), bonus.getLimitedTimeOnlyItem().getTitle(), bonus.getLimitedTimeOnlyPrice(), hasMore);
        }
    }

    private static String label(PremiumLoginBonus bonus, ChapterListAdapter.ChapterItem chapter) {
        if (chapter != null) {
            return chapter.getTitle();
        }
        // Used when no purchase row was matched for this item; falls back to an empty label when
        // the card has no billing item.
        return bonus.getBillingItem() == null ? "" : bonus.getBillingItem().getDiscountDescription1();
    }

    private static String price(String itemPrice, String price) {
        // A per-item store price wins over the card-wide one; when both are null, addRow shows the
        // label alone.
        return itemPrice != null ? itemPrice : price;
    }

    private void addRow(final ChapterListAdapter.ChapterItem chapter, String label, String price, boolean hasMore) {
        Button row = new Button(itemView.getContext());
        // Example: label A with price P reads "A  P", with two spaces between them.
        row.setText(price == null ? label : label + "  " + price);
        row.setEnabled(!hasMore);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like a chapter row: without a purchase row to open, code 8 is posted.
                if (chapter == null || chapter.getLink() == null || chapter.getLink().isEmpty()) {
                    EventBus.getDefault().post(new MenuActionEvent(8));
                    return;
                }
                // Reached only when the captured chapter has a non-empty link.
                EventBus.getDefault().post(new EpisodeOpenEvent(chapter));
            }
        });
        bonusRows.addView(row);
    }
}
