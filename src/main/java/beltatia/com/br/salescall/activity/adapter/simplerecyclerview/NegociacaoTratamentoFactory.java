/*
 * Binds NegociacaoListagemDTO rows to the view_negociacao_tratamento layout for a simple recycler
 * list. getLayout supplies the layout, and create wraps each inflated view in a
 * NegociacaoTratamentoVH whatever the view type, so the list has a single row kind. The holder
 * looks up its seven TextViews once in the constructor. On each bindView it fills them through one
 * setter per field. Six of the seven setters catch NullPointerException and show a fallback
 * string, so a missing value affects only its own field.
 */
package beltatia.com.br.salescall.activity.adapter.simplerecyclerview;

import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import br.com.nx.mobile.library.model.enums.EFormatoData;
import br.com.nx.mobile.library.ui.adapter.SimpleViewHolder;
import br.com.nx.mobile.library.ui.adapter.SimpleViewHolderFactory;
import br.com.nx.mobile.library.util.UtilData;
import br.com.nx.mobile.library.util.mascaras.UtilMask;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.modelo.dto.NegociacaoListagemDTO;

public class NegociacaoTratamentoFactory extends SimpleViewHolderFactory {

    @Override
    protected SimpleViewHolder create(View view, int type) {
        return new NegociacaoTratamentoVH(view);
    }

    @Override
    protected int getLayout(int type) {
        return R.layout.view_negociacao_tratamento;
    }

    /**
     * Keeps references to the row's TextViews so each bind reuses them instead of searching the
     * view tree again.
     */
    private static class NegociacaoTratamentoVH
            extends SimpleViewHolder<NegociacaoListagemDTO> {

        @LayoutRes
        public static final int LAYOUT = R.layout.view_negociacao_tratamento;

        private final TextView idTV;
        private final TextView nomeClienteTV;
        private final TextView nomeFormularioTV;
        private final TextView dataCadastrotTV;
        private final TextView ocorrenciaTV;
        private final TextView dataOcorrenciaTV;
        private final TextView situacaoTV;

        /**
         * The IDs must exist in view_negociacao_tratamento, because every setter uses these final
         * fields without a null check.
         */
        public NegociacaoTratamentoVH(View itemView) {

            super(itemView);

            this.idTV = itemView.findViewById(R.id.id_tv);
            this.nomeClienteTV = itemView.findViewById(R.id.nome_cliente_tv);
            this.nomeFormularioTV = itemView.findViewById(R.id.nome_formulario_tv);
            this.dataCadastrotTV = itemView.findViewById(R.id.data_cadastro_tv);
            this.ocorrenciaTV = itemView.findViewById(R.id.ocorrencia_tv);
            this.dataOcorrenciaTV = itemView.findViewById(R.id.data_ocorrencia_tv);
            this.situacaoTV = itemView.findViewById(R.id.situacao_tv);
        }

        /**
         * Fills the row field by field, and each setter handles its own failure. For example, a
         * null getSincronizacao() turns only the status text grey and undefined, while the name
         * and dates still show.
         */
        @Override
        protected void bindView(NegociacaoListagemDTO item) {

            this.setId(item);
            this.setNomeCliente(item);
            this.setNomeFormulario(item);
            this.setDataCadastro(item);
            this.setInteracaoOcorencia(item);
            this.setDataInteracao(item);
            this.setStatus(item);
        }

        /**
         * Shows the server id through UtilMask's integer display formatting. Any
         * NullPointerException raised while reading or formatting it, such as for a null item,
         * swaps in the undefined string.
         */
        private void setId(NegociacaoListagemDTO item) {

            try {

                this.idTV.setText(
                        UtilMask.formatarNumeroInteiroParaExibicao(item.getIdServidor())
                );

            } catch (NullPointerException e) {
                this.idTV.setText(itemView.getContext().getString(R.string.undefined));

            }
        }

        /**
         * A non-empty name is shown as is. TextUtils.isEmpty treats null and "" alike, so a null
         * name takes the else branch rather than the catch. The catch handles a
         * NullPointerException such as from a null item, and both paths show the
         * not-identified-client label.
         */
        private void setNomeCliente(NegociacaoListagemDTO item) {

            try {

                if(!TextUtils.isEmpty(item.getNome())) {
                    this.nomeClienteTV.setText(item.getNome());
                }
                else {
                    this.nomeClienteTV.setText(itemView.getContext().getString(R.string.label_cliente_nao_identificado));
                }
            }
            catch (NullPointerException e) {
                this.nomeClienteTV.setText(itemView.getContext().getString(R.string.label_cliente_nao_identificado));
            }
        }

        /**
         * Only a thrown NullPointerException, such as from a null item, selects the undefined-form
         * label. The form name itself is passed straight to setText.
         */
        private void setNomeFormulario(NegociacaoListagemDTO item) {

            try {
                this.nomeFormularioTV.setText(item.getNomeFormulario());
            }
            catch (NullPointerException e) {
                this.nomeFormularioTV.setText(itemView.getContext().getString(R.string.label_formulario_nao_definido));
            }
        }

        /**
         * Formats the registration date with the Brazilian date-time pattern of EFormatoData. A
         * NullPointerException during access or formatting shows the undefined string.
         */
        private void setDataCadastro(NegociacaoListagemDTO item) {

            try {

                this.dataCadastrotTV.setText(
                        UtilData.toString(
                                item.getDataCadastro(),
                                EFormatoData.BRASILEIRO_DATA_HORA)
                );
            } catch (NullPointerException e) {

                this.dataCadastrotTV.setText(itemView.getContext().getString(R.string.undefined));
            }

        }

        /**
         * Checks the occurrence name for null explicitly instead of catching. On null it passes
         * the string resource ID, which setText(int) resolves to the undefined text.
         */
        private void setInteracaoOcorencia(NegociacaoListagemDTO item) {

            if(item.getNomeOcorrencia() != null) {
                this.ocorrenciaTV.setText(item.getNomeOcorrencia());
            }
            else {
                this.ocorrenciaTV.setText(R.string.undefined);
            }
        }

        /**
         * Same pattern as the registration date, applied to the occurrence date and its own
         * TextView.
         */
        private void setDataInteracao(NegociacaoListagemDTO item) {

            try {

                this.dataOcorrenciaTV.setText(
                        UtilData.toString(
                                item.getDataOcorrencia(),
                                EFormatoData.BRASILEIRO_DATA_HORA)
                );
            }
            catch (NullPointerException e) {
                this.dataOcorrenciaTV.setText(itemView.getContext().getString(R.string.undefined));
            }
        }

        /**
         * Text and colour both come from the sync-state object. Its label is a string resource ID
         * resolved here through the Context, and its getColor takes the Context to resolve the
         * colour.
         */
        private void setStatus(NegociacaoListagemDTO item) {

            try {
                this.situacaoTV.setText(
                        itemView.getContext().getString(
                                item.getSincronizacao().getLabel())
                );

                this.situacaoTV.setTextColor(
                        item.getSincronizacao().getColor(itemView.getContext())
                );

            } catch (NullPointerException e) {
                // Reached when the sync state is null (getLabel throws first) or when either call
                // throws. The text is reset to undefined and the colour to cinza_claro_1, which
                // also overwrites text already set if getColor was the call that failed.
                this.situacaoTV.setText(itemView.getContext().getString(R.string.undefined));

                this.situacaoTV.setTextColor(
                        ContextCompat.getColor(
                                itemView.getContext(),
                                R.color.cinza_claro_1
                        )
                );
            }

        }

    }
}
