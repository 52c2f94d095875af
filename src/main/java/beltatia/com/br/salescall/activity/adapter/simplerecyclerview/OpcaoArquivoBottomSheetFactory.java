/*
 * Binds EFonteImagem values to rows of the view_opcao_tabulacao_bottom_sheet layout, with a single
 * view type. create wraps the inflated view in OpcaoArquivoBottomSheetVH, which finds the icon and
 * label once and, on bindView, sets the label and a black-tinted icon.
 */
package beltatia.com.br.salescall.activity.adapter.simplerecyclerview;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.nx.mobile.library.ui.adapter.SimpleViewHolder;
import br.com.nx.mobile.library.ui.adapter.SimpleViewHolderFactory;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.modelo.enums.EFonteImagem;

public class OpcaoArquivoBottomSheetFactory extends SimpleViewHolderFactory {

    @Override
    protected SimpleViewHolder create(View view, int type) {
        return new OpcaoArquivoBottomSheetVH(view);
    }

    @Override
    protected int getLayout(int type) {
        return R.layout.view_opcao_tabulacao_bottom_sheet;
    }

    private static class OpcaoArquivoBottomSheetVH
            extends SimpleViewHolder<EFonteImagem> {

        private static final int LAYOUT = R.layout.view_opcao_tabulacao_bottom_sheet;

        private final ImageView icone;
        private final TextView label;

        public OpcaoArquivoBottomSheetVH(View view) {

            super(view);

            this.icone = view.findViewById(R.id.icone_view_opcao_tabulacao_bottom_sheet_iv);
            this.label = view.findViewById(R.id.label_view_opcao_tabulacao_bottom_sheet_tv);
        }

        @Override
        protected void bindView(EFonteImagem fonteImagem) {

            this.label.setText(fonteImagem.getLabel());

            // The icon resource is loaded through ContextCompat and tinted with MULTIPLY against
            // opaque black. Each colour channel becomes zero while the icon's own alpha is kept. A
            // white icon on a transparent background therefore renders as a black shape on the
            // same transparent background.
            Drawable drawable = ContextCompat.getDrawable(getContext(), fonteImagem.getIcone());
            drawable.setColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY);

            icone.setImageDrawable(drawable);
        }
        
    }

}
