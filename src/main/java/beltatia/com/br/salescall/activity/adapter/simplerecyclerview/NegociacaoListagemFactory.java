/*
 * Builds one kind of row for a list of NegociacaoListagemDTO entries, showing the name, form name,
 * registration date and synchronisation status. The factory is declared without a type argument
 * while the holder is typed to NegociacaoListagemDTO, so the list it serves must hold only that
 * type. The name, form, date and status setters each fill one text view and fall back to the
 * undefined label when their value is missing.
 */
package beltatia.com.br.salescall.activity.adapter.simplerecyclerview;

import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import br.com.nx.mobile.library.model.enums.EFormatoData;
import br.com.nx.mobile.library.ui.adapter.SimpleViewHolder;
import br.com.nx.mobile.library.ui.adapter.SimpleViewHolderFactory;
import br.com.nx.mobile.library.util.UtilData;
import br.com.nx.mobile.library.util.UtilString;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.modelo.dto.NegociacaoListagemDTO;

public class NegociacaoListagemFactory extends SimpleViewHolderFactory {

    @Override
    protected SimpleViewHolder create(View view, int i) {
        return new NegociacaoListagemVH(view);
    }

    @Override
    protected int getLayout(int i) {
        return NegociacaoListagemVH.LAYOUT;
    }

    private static class NegociacaoListagemVH extends SimpleViewHolder<NegociacaoListagemDTO>{


        @LayoutRes
        public static final int LAYOUT = R.layout.view_negociacao;


        private final TextView id;
        private final TextView nome;
        private final TextView descricao;
        private final TextView dataCadastro;
        private final TextView status;


        public NegociacaoListagemVH(View view) {

            super(view);

            id = view.findViewById(R.id.value_id);
            nome = view.findViewById(R.id.value_nome);
            descricao = view.findViewById(R.id.value_descricao);
            dataCadastro = view.findViewById(R.id.value_data_cadastro);
            status = view.findViewById(R.id.value_status);

        }

        @Override
        protected void bindView(NegociacaoListagemDTO negociacao) {

            setId(negociacao);
            setNome(negociacao);
            setDescricao(negociacao);
            setDataCadastro(negociacao);
            setStatus(negociacao);

        }

        private void setId(NegociacaoListagemDTO _dto) {

        }

        private void setNome(NegociacaoListagemDTO _dto) {

            // UtilString.isNotEmpty decides here, so an empty name shows the undefined label just
            // as a missing one does.
            if(UtilString.isNotEmpty(_dto.getNome())) {
                nome.setText(_dto.getNome());
            } else {
                nome.setText(itemView.getContext().getString(R.string.undefined));
            }

        }

        private void setDescricao(NegociacaoListagemDTO _dto) {
            try {
                // A NullPointerException, for example from a null DTO, shows the undefined label
                // instead of the form name.
                descricao.setText(_dto.getNomeFormulario());
            } catch (NullPointerException e) {
                descricao.setText(itemView.getContext().getString(R.string.undefined));
            }
        }

        private void setDataCadastro(NegociacaoListagemDTO _dto) {
            try {
                // Uses the EFormatoData.BRASILEIRO_DATA_COMPLETA pattern rather than the
                // date-and-time pattern of the negotiation treatment rows; a NullPointerException
                // shows the undefined label.
                dataCadastro.setText(UtilData.toString(_dto.getDataCadastro(), EFormatoData.BRASILEIRO_DATA_COMPLETA));
            } catch (NullPointerException e) {
                dataCadastro.setText(itemView.getContext().getString(R.string.undefined));
            }
        }

        private void setStatus(NegociacaoListagemDTO _dto) {
            try {
                // The sincronizacao status supplies a string resource for the label and resolves
                // its own colour from the context. If it is null, the catch shows undefined in
                // light grey, so a reused row drops the previous status colour.
                status.setText(itemView.getContext().getString(_dto.getSincronizacao().getLabel()));
                status.setTextColor(_dto.getSincronizacao().getColor(itemView.getContext()));
            } catch (NullPointerException e) {
                status.setText(itemView.getContext().getString(R.string.undefined));
                status.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.cinza_claro_1));
            }
        }


    }

}
