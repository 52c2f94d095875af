/*
 * Binds TabulacaoUsuarioInteracaoDTO records to view_tabulacao_usuario_interacao rows. Each row
 * shows a tabulation's id, negotiation name, form description, and its registration and
 * interaction timestamps. The factory serves one layout for all view types and wraps each view in
 * TabulacaoUsuarioInteracaoViewHolder. The holder finds its five TextViews once. bindView then
 * runs five independent setters, each catching NullPointerException and falling back to the
 * undefined string resource, so one absent value affects only its own field.
 */
package beltatia.com.br.salescall.activity.adapter.simplerecyclerview;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.TextView;

import br.com.nx.mobile.library.model.enums.EFormatoData;
import br.com.nx.mobile.library.ui.adapter.SimpleViewHolder;
import br.com.nx.mobile.library.ui.adapter.SimpleViewHolderFactory;
import br.com.nx.mobile.library.util.UtilData;
import br.com.nx.mobile.library.util.UtilString;
import br.com.nx.mobile.library.util.mascaras.UtilMask;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.modelo.dto.TabulacaoUsuarioInteracaoDTO;

public class TabulacaoUsuarioInteracaoViewFactory extends SimpleViewHolderFactory<TabulacaoUsuarioInteracaoDTO> {

    @Override
    protected SimpleViewHolder create(View view, int type) {
        return new TabulacaoUsuarioInteracaoViewHolder(view);
    }

    @Override
    protected int getLayout(int type) {
        return R.layout.view_tabulacao_usuario_interacao;
    }

    /**
     * Keeps the five TextViews found at construction. Their IDs must exist in the layout, because
     * the setters use them without null checks.
     */
    private static class TabulacaoUsuarioInteracaoViewHolder
            extends SimpleViewHolder<TabulacaoUsuarioInteracaoDTO> {

        @LayoutRes
        private static final int LAYOUT = R.layout.view_tabulacao_usuario_interacao;

        private final TextView id;
        private final TextView nomeNegociacao;
        private final TextView nomeFormulario;
        private final TextView dataCadastro;
        private final TextView dataInteracao;

        public TabulacaoUsuarioInteracaoViewHolder(View itemView) {

            super(itemView);

            this.id = itemView.findViewById(R.id.value_id);
            this.nomeNegociacao = itemView.findViewById(R.id.value_nome_negociacao);
            this.nomeFormulario = itemView.findViewById(R.id.value_nome_formulario);
            this.dataCadastro = itemView.findViewById(R.id.value_data_cadastro);
            this.dataInteracao = itemView.findViewById(R.id.value_data_interacao);

        }

        /**
         * No setter depends on another; each writes a single TextView, so the order only decides
         * which field is filled first.
         */
        @Override
        protected void bindView(TabulacaoUsuarioInteracaoDTO tabulacaoUsuarioInteracao) {

            this.setId(tabulacaoUsuarioInteracao);
            this.setNomeNegociacao(tabulacaoUsuarioInteracao);
            this.setNomeFormulario(tabulacaoUsuarioInteracao);
            this.setDataCadastro(tabulacaoUsuarioInteracao);
            this.setDataInteracao(tabulacaoUsuarioInteracao);

        }

        /**
         * Formats the tabulation id through UtilMask's integer display formatting. A
         * NullPointerException from reading or formatting it shows the undefined string, set by
         * resource ID.
         */
        private void setId(TabulacaoUsuarioInteracaoDTO tabulacaoUsuarioInteracao) {

            try {

                this.id.setText(
                        UtilMask.formatarNumeroInteiroParaExibicao(
                                tabulacaoUsuarioInteracao.getTabulacaoId()
                        )
                );

            } catch (NullPointerException e) {

                this.id.setText(R.string.undefined);
            }
        }

        /**
         * There are three outcomes. A name accepted by UtilString.isNotEmpty is shown as is. A
         * rejected name shows the parenthesised not-identified-client label. A
         * NullPointerException, such as from a null record, shows the undefined string instead.
         */
        private void setNomeNegociacao(TabulacaoUsuarioInteracaoDTO tabulacaoUsuarioInteracao) {

            try {

                if (UtilString.isNotEmpty(tabulacaoUsuarioInteracao.getNome())) {
                    this.nomeNegociacao.setText(tabulacaoUsuarioInteracao.getNome());
                }
                else {

                    this.nomeNegociacao.setText(R.string.label_cliente_nao_identificado_parenteses);
                }


            } catch (NullPointerException e) {

                this.nomeNegociacao.setText(R.string.undefined);

            }

        }

        /**
         * The form description goes straight to setText. Only a thrown NullPointerException, such
         * as from a null record, leads to the undefined string.
         */
        private void setNomeFormulario(TabulacaoUsuarioInteracaoDTO tabulacaoUsuarioInteracao) {

            try {

                this.nomeFormulario.setText(tabulacaoUsuarioInteracao.getFormularioDescricao());

            } catch (NullPointerException e) {

                this.nomeFormulario.setText(R.string.undefined);
            }
        }

        /**
         * Formats the registration timestamp with the Brazilian date-time pattern of EFormatoData.
         * The undefined string replaces it when access or formatting throws NullPointerException.
         */
        private void setDataCadastro(TabulacaoUsuarioInteracaoDTO tabulacaoUsuarioInteracao) {

            try {

                this.dataCadastro.setText(
                        UtilData.toString(
                                tabulacaoUsuarioInteracao.getDataCadastro(),
                                EFormatoData.BRASILEIRO_DATA_HORA
                        )
                );

            } catch (NullPointerException e) {

                this.dataCadastro.setText(R.string.undefined);

            }
        }

        /**
         * Mirrors setDataCadastro for the interaction timestamp, writing to its own TextView so
         * the two dates fail independently.
         */
        private void setDataInteracao(TabulacaoUsuarioInteracaoDTO tabulacaoUsuarioInteracao) {

            try {

                this.dataInteracao.setText(
                        UtilData.toString(
                                tabulacaoUsuarioInteracao.getDataInteracao(),
                                EFormatoData.BRASILEIRO_DATA_HORA
                        )
                );

            } catch (NullPointerException e) {

                this.dataInteracao.setText(
                        R.string.undefined);
            }
        }
    }
}
