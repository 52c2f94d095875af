/*
 * Renders each Option as a card with a label, using the same layout for every view type. On each
 * bind the holder reads the label, visibility, enabled state and a background color resource from
 * the Option. Because OptionItemAdapter computes these on each call, a rebind shows the current
 * selection.
 */
package beltatia.com.br.salescall.activity.adapter.spinner;

import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import br.com.nx.mobile.library.ui.adapter.SimpleViewHolder;
import br.com.nx.mobile.library.ui.adapter.SimpleViewHolderFactory;

import beltatia.com.br.salescall.R;

public class OptionViewHolderFactory extends SimpleViewHolderFactory<OptionViewHolderFactory.Option> {

    @Override
    protected int getLayout(int viewType) {
        return R.layout.view_simple_cardview_option;
    }

    @Override
    protected SimpleViewHolder create(View view, int viewType) {
        return new BottomSheetOptionViewHolder(view);
    }

    private static class BottomSheetOptionViewHolder extends SimpleViewHolder<Option> {

        @LayoutRes
        private static final int LAYOUT = R.layout.view_simple_cardview_option;

        private final CardView cardView;
        private final TextView itemLabel;

        public BottomSheetOptionViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.card_view);
            itemLabel = itemView.findViewById(R.id.item_label);
        }

        @Override
        protected void bindView(OptionViewHolderFactory.Option item) {
            configurarItemLabel(item);
            configurarItemView(item);
        }

        private void configurarItemLabel(OptionViewHolderFactory.Option item) {
            itemLabel.setText(item.getLabel());
        }

        /**
         * Hidden options become GONE, and the VISIBLE branch undoes that for reused holders.
         * getItemLabelColor gives a color resource id, which ContextCompat.getColor resolves
         * before it becomes the card background.
         */
        private void configurarItemView(OptionViewHolderFactory.Option item) {
            if (!item.shouldShowItem()) {
                cardView.setVisibility(View.GONE);
                return;
            }
            cardView.setVisibility(View.VISIBLE);
            cardView.setEnabled(item.isEnabled());
            cardView.setCardBackgroundColor(ContextCompat.getColor(getContext(), item.getItemLabelColor()));
        }
    }

    /**
     * Contract between list data and the card holder. OptionItemAdapter implements it by passing
     * these calls to an IOption and to its spinner adapter.
     */
    public interface Option {
        String getLabel();
        boolean isEnabled();
        void onItemClick();
        boolean isSelected();
        int getItemLabelColor();
        boolean shouldShowItem();
    }
}
