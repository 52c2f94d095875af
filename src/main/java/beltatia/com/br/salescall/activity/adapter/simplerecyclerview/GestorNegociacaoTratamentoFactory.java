/*
 * Builds the rows of a list of GestorNegociacaoTratamentoDTO items. A null entry becomes a loading
 * row, and any other entry becomes a detail row. getItemViewType returns the layout resource id
 * itself as the view type, getLayout maps that type back to a layout, and create picks the holder
 * class from the layout, so all three overrides must agree on the same two constants. The detail
 * holder fills nine text views, each through its own setter with its own fallback.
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
import beltatia.com.br.salescall.modelo.retorno.MobileRetornoGestorObterNegociacaoTratamento.GestorNegociacaoTratamentoDTO;

public class GestorNegociacaoTratamentoFactory extends SimpleViewHolderFactory<GestorNegociacaoTratamentoDTO> {


    /**
     * View types are the layout ids themselves, so no separate type constants or mapping table are
     * needed.
     */
    private static final int VIEW_DATA = GestorNegociacaoTratamentoVH.LAYOUT;
    private static final int VIEW_LOADING = LoadingVH.LAYOUT;

    @Override
    protected SimpleViewHolder create(View view, int layout) {
        SimpleViewHolder holder;
        // Any layout other than the data layout falls to the loading holder, so an unexpected id
        // still yields a holder instead of failing.
        if (VIEW_DATA == layout) {
            holder = new GestorNegociacaoTratamentoVH(view);
        } else {
            holder = new LoadingVH(view);
        }
        return holder;
    }

    @Override
    protected int getLayout(int viewType) {
        int viewTypeRetorno;
        // Identity for the data type; every other value, including the loading layout id, resolves
        // to the loading layout.
        if (VIEW_DATA == viewType) {
            viewTypeRetorno = VIEW_DATA;
        } else {
            viewTypeRetorno = VIEW_LOADING;
        }
        return viewTypeRetorno;
    }

    @Override
    protected int getItemViewType(GestorNegociacaoTratamentoDTO simpleObject) {
        int viewType;
        // A null entry marks a loading placeholder; for example, a list of [dto, null] renders one
        // detail row followed by one loading row.
        if (simpleObject == null) {
            viewType = VIEW_LOADING;
        } else {
            viewType = VIEW_DATA;
        }
        return viewType;
    }


    private static class GestorNegociacaoTratamentoVH extends SimpleViewHolder<GestorNegociacaoTratamentoDTO> {

        @LayoutRes
        public static final int LAYOUT = R.layout.view_negociacao_gestor;

        private final TextView idTV;
        private final TextView nomeClienteTV;
        private final TextView nomeFormularioTV;
        private final TextView nomeVendedor;
        private final TextView nomeEquipeVenda;
        private final TextView dataCadastrotTV;
        private final TextView ocorrenciaTV;
        private final TextView dataOcorrenciaTV;
        private final TextView statusTV;

        public GestorNegociacaoTratamentoVH(View view) {
            super(view);
            idTV = view.findViewById(R.id.id_tv);
            nomeClienteTV = view.findViewById(R.id.nome_cliente_tv);
            nomeFormularioTV = view.findViewById(R.id.nome_formulario_tv);
            nomeVendedor = view.findViewById(R.id.usuario_tv);
            nomeEquipeVenda = view.findViewById(R.id.equipe_tv);
            dataCadastrotTV = view.findViewById(R.id.data_cadastro_tv);
            ocorrenciaTV = view.findViewById(R.id.ocorrencia_tv);
            dataOcorrenciaTV = view.findViewById(R.id.data_ocorrencia_tv);
            statusTV = view.findViewById(R.id.status_tv);
        }

        /**
         * Each setter handles its own missing value, so a gap in one field falls back to a label
         * without disturbing the others.
         */
        @Override
        protected void bindView(final GestorNegociacaoTratamentoDTO _dto) {
            setId(_dto);
            setNomeCliente(_dto);
            setNomeFormulario(_dto);
            setNomeVendedor(_dto);
            setNomeEquipeVenda(_dto);
            setDataCadastro(_dto);
            setDataInteracao(_dto);
            setInteracaoOcorencia(_dto);
            setStatus(_dto);
        }


        private void setId(GestorNegociacaoTratamentoDTO _dto) {
            // A NullPointerException raised while reading or formatting the id, for example when
            // the DTO is null, shows the undefined label instead.
            try {
                idTV.setText(UtilMask.formatarNumeroInteiroParaExibicao(_dto.getNegociacaoId()));
            } catch (NullPointerException e) {
                idTV.setText(itemView.getContext().getString(R.string.undefined));
            }
        }

        private void setNomeCliente(GestorNegociacaoTratamentoDTO _dto) {
            try {
                // TextUtils.isEmpty treats null and empty names alike, both showing the
                // unidentified-client label; the catch repeats that label when the DTO itself is
                // null.
                if (!TextUtils.isEmpty(_dto.getNegociacaoNome())) {
                    nomeClienteTV.setText(_dto.getNegociacaoNome());
                } else {
                    nomeClienteTV.setText(itemView.getContext().getString(R.string.label_cliente_nao_identificado));
                }
            } catch (NullPointerException e) {
                nomeClienteTV.setText(itemView.getContext().getString(R.string.label_cliente_nao_identificado));
            }

        }

        private void setNomeFormulario(GestorNegociacaoTratamentoDTO _dto) {
            try {
                nomeFormularioTV.setVisibility(View.GONE);
                nomeFormularioTV.setText(_dto.getFormularioNome());
            } catch (NullPointerException e) {
                nomeFormularioTV.setText(R.string.undefined);
            }

        }

        private void setNomeVendedor(GestorNegociacaoTratamentoDTO dto) {
            try {
                nomeVendedor.setText(dto.getUsuarioNome());
            } catch (NullPointerException e) {
                nomeVendedor.setText(R.string.undefined);
            }
        }

        private void setNomeEquipeVenda(GestorNegociacaoTratamentoDTO dto) {
            try {
                // The team line is shown only when an equipe id exists. VISIBLE is set explicitly
                // so that a reused row hidden for an earlier item reappears.
                if (dto.getEquipeId() == null) {
                    nomeEquipeVenda.setVisibility(View.GONE);
                } else {
                    nomeEquipeVenda.setVisibility(View.VISIBLE);
                    nomeEquipeVenda.setText(dto.getEquipeDescricao());
                }

            } catch (NullPointerException e) {
                nomeEquipeVenda.setText(R.string.undefined);
            }
        }

        private void setDataCadastro(GestorNegociacaoTratamentoDTO _dto) {
            try {
                // Formats the registration date with date and time via
                // EFormatoData.BRASILEIRO_DATA_HORA; a NullPointerException during the lookup or
                // formatting shows the undefined label.
                dataCadastrotTV.setText(UtilData.toString(_dto.getDataCadastro(), EFormatoData.BRASILEIRO_DATA_HORA));
            } catch (NullPointerException e) {
                dataCadastrotTV.setText(itemView.getContext().getString(R.string.undefined));
            }
        }


        private void setInteracaoOcorencia(GestorNegociacaoTratamentoDTO _dto) {
            // Checks for null directly instead of catching, so only a null description falls back
            // to the undefined label.
            if (_dto.getOcorrenciaDescricao() != null) {
                ocorrenciaTV.setText(_dto.getOcorrenciaDescricao());
            } else {
                ocorrenciaTV.setText(R.string.undefined);
            }
        }

        private void setDataInteracao(GestorNegociacaoTratamentoDTO _dto) {
            try {
                dataOcorrenciaTV.setText(UtilData.toString(_dto.getDataInteracao(), EFormatoData.BRASILEIRO_DATA_HORA));
            } catch (NullPointerException e) {
                dataOcorrenciaTV.setText(itemView.getContext().getString(R.string.undefined));
            }

        }

        private void setStatus(GestorNegociacaoTratamentoDTO _dto) {
            try {
                // Label and colour resource both come from the send status. When it is missing,
                // the catch resets the text and the primary text colour, so a reused row does not
                // keep the previous item's status colour.
                statusTV.setText(_dto.getStatusEnvio().getLabel());
                statusTV.setTextColor(ContextCompat.getColor(getContext(), _dto.getStatusEnvio().getColor()));
            } catch (NullPointerException e) {
                statusTV.setText(R.string.undefined);
                statusTV.setTextColor(ContextCompat.getColor(getContext(), R.color.cor_texto_primario));
            }
        }
    }


}
