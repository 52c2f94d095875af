/*
 * Binds OpcaoTabulacaoItem entries to view_opcao_tabulacao_bottom_sheet rows. create wraps every
 * inflated view, whatever its type, in OpcaoBottomSheetVH. That holder caches the icon and label
 * views and, on bindView, sets the icon before the label. Each setter catches any Exception and
 * logs it under the tag "ERRO", so a bad item does not stop the rest of the bind.
 */
package beltatia.com.br.salescall.activity.adapter.simplerecyclerview;

import android.support.annotation.LayoutRes;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.nx.mobile.library.ui.adapter.SimpleViewHolder;
import br.com.nx.mobile.library.ui.adapter.SimpleViewHolderFactory;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.modelo.OpcaoTabulacaoItem;

public class OpcaoTabulacaoBottomSheetFactory extends SimpleViewHolderFactory {

    @Override
    protected SimpleViewHolder create(View view, int type) {
        return new OpcaoBottomSheetVH(view);
    }

    @Override
    protected int getLayout(int type) {
        return R.layout.view_opcao_tabulacao_bottom_sheet;
    }

    private static class OpcaoBottomSheetVH extends SimpleViewHolder<OpcaoTabulacaoItem> {

        @LayoutRes
        public static final int LAYOUT = R.layout.view_opcao_tabulacao_bottom_sheet;

        private final ImageView iconeIV;
        private final TextView labelTV;

        public OpcaoBottomSheetVH(View view) {

            super(view);

            this.iconeIV = view.findViewById(R.id.icone_view_opcao_tabulacao_bottom_sheet_iv);
            this.labelTV = view.findViewById(R.id.label_view_opcao_tabulacao_bottom_sheet_tv);

        }

        @Override
        protected void bindView(OpcaoTabulacaoItem item) {

            this.setIcone(item);
            this.setLabel(item);
        }

        /**
         * On failure nothing is drawn in its place, so the ImageView keeps whatever image it
         * already showed.
         */
        private void setIcone(OpcaoTabulacaoItem item) {

            try {

                this.iconeIV.setImageResource(item.getIconId());

            } catch (Exception e) {
                Log.e("ERRO", e.getMessage(), e);
            }
        }

        /**
         * Unlike the icon, a failed label is logged and then replaced with the undefined string so
         * the row never keeps stale text.
         */
        private void setLabel(OpcaoTabulacaoItem item) {

            try {

                this.labelTV.setText(item.getLabel());

            } catch (Exception e) {

                Log.e("ERRO", e.getMessage(), e);
                this.labelTV.setText(itemView.getContext().getString(R.string.undefined));
            }
        }
    }
}
