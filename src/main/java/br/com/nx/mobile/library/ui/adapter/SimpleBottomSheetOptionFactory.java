/*
 * Makes the rows of the options sheet: one layout for every row, and a holder that shows each
 * option's icon next to its label.
 */
package br.com.nx.mobile.library.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.nx.mobile.library.R;
import br.com.nx.mobile.library.model.dto.SimpleBottomSheetOption;

/**
 * Rows of SimpleBottomSheetFragment: the option's icon beside its label.
 */
public class SimpleBottomSheetOptionFactory extends SimpleViewHolderFactory<SimpleBottomSheetOption> {

    @Override
    protected SimpleViewHolder create(View view, int viewType) {
        // viewType is ignored; every row is built with the same holder.
        return new SimpleBottomSheetOptionVH(view);
    }

    @Override
    protected int getLayout(int viewType) {
        // viewType is ignored here too, so the sheet has a single row layout.
        return R.layout.view_simple_bottom_sheet_option;
    }

    private static class SimpleBottomSheetOptionVH extends SimpleViewHolder<SimpleBottomSheetOption> {

        private final ImageView icone;
        private final TextView label;

        SimpleBottomSheetOptionVH(View view) {
            super(view);
            // Both views are looked up once per holder; the layout must contain these ids, or the
            // fields are null and bindView fails.
            this.icone = view.findViewById(R.id.icone_simple_bottom_sheet_option_iv);
            this.label = view.findViewById(R.id.label_simple_bottom_sheet_option_tv);
        }

        @Override
        protected void bindView(SimpleBottomSheetOption option) {
            // The icon and label are resource ids, so they are set by id, not as text or a bitmap.
            this.icone.setImageResource(option.getIcone());
            this.label.setText(option.getLabel());
        }
    }
}
