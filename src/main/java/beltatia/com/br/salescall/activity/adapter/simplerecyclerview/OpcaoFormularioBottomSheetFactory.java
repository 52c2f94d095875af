/*
 * Binds NegociacaoFormulario items to card_view_com_icone rows. The factory returns that single
 * layout for every view type and wraps each view in OpcaoForularioVH. bindView then sets the label
 * from the form's description and always shows the same drafts icon, so only the text differs
 * between rows.
 */
package beltatia.com.br.salescall.activity.adapter.simplerecyclerview;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import br.com.nx.mobile.library.ui.adapter.SimpleViewHolder;
import br.com.nx.mobile.library.ui.adapter.SimpleViewHolderFactory;
import br.com.nx.mobile.library.util.UtilString;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.modelo.NegociacaoFormulario;

public class OpcaoFormularioBottomSheetFactory
        extends SimpleViewHolderFactory<NegociacaoFormulario> {

    @Override
    protected SimpleViewHolder create(View view, int type) {
        return new OpcaoForularioVH(view);
    }

    @Override
    protected int getLayout(int type) {
        return R.layout.card_view_com_icone;
    }

    private static final class OpcaoForularioVH
            extends SimpleViewHolder<NegociacaoFormulario> {

        public static final int LAYOUT = R.layout.card_view_com_icone;

        private final TextView labelTV;

        private AppCompatImageView icone;

        public OpcaoForularioVH(View itemView) {

            super(itemView);
            this.labelTV = itemView.findViewById(R.id.value_label);
            this.icone = itemView.findViewById(R.id.value_icone);
        }

        @Override
        protected void bindView(NegociacaoFormulario formulario) {

            this.setDescricao(formulario);
            this.setIcone();
        }

        /**
         * Falls back to the form-without-name label, passed as a resource ID, whenever
         * UtilString.isNotEmpty rejects the description.
         */
        private void setDescricao(NegociacaoFormulario formulario) {

            if(UtilString.isNotEmpty(formulario.getDescricao())) {
                this.labelTV.setText(formulario.getDescricao());
            }
            else {
                this.labelTV.setText(R.string.label_formulario_sem_nome);
            }
        }

        /**
         * Loads ic_rascunhos_branco and multiplies it with opaque black, so its coloured pixels
         * turn black while transparent pixels stay transparent. The icon does not depend on the
         * bound item, which is why this setter takes no argument.
         */
        private void setIcone() {
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_rascunhos_branco);
            drawable.setColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY);

            icone.setImageDrawable(drawable);
        }
        
    }

}
