/*
 * Builds the list rows for TabulacaoListagemDTO items and picks one of two row designs from the
 * item's motivo tipo description. The three overrides share the same type constants:
 * getItemViewType maps an item to a type, and getLayout and create turn that type into a layout id
 * and a matching holder. Both holders bind the same way: each field setter catches
 * NullPointerException and puts a placeholder in that field, so a partly filled DTO still renders.
 * They differ only in the date shown, which is the scheduled return date for AGENDAMENTO rows and
 * the registration date for SEM ACORDO rows.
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
import beltatia.com.br.salescall.modelo.dto.TabulacaoListagemDTO;

public class TabulacaoViewholderFactory extends SimpleViewHolderFactory<TabulacaoListagemDTO>{

    /**
     * View type constants shared by getItemViewType, getLayout and create. A new row kind needs a
     * case in all three methods.
     */
    private static final int TYPE_AGENDAMENTO = 1;
    private static final int TYPE_SEM_ACORDO = 2;

    @Override
    protected SimpleViewHolder create(View view, int viewType) {
        switch (viewType) {

            case TYPE_AGENDAMENTO:
                return new TabulacaoAgendamentoVH(view);

            case TYPE_SEM_ACORDO:
                return new TabulacaoSemAcordoVH(view);
        }
        return null;
    }

    /**
     * Matches the description text exactly and with case: "AGENDAMENTO" gives 1, "SEM ACORDO"
     * gives 2, and any other text gives 0. Neither getLayout nor create has a case for 0.
     */
    @Override
    protected int getItemViewType(TabulacaoListagemDTO item) {
        switch (item.getMotivoTabulacaoTipoDescricao()) {
            case "AGENDAMENTO":
                return TYPE_AGENDAMENTO;
        }
        switch (item.getMotivoTabulacaoTipoDescricao()) {
            case "SEM ACORDO":
                return TYPE_SEM_ACORDO;
        }
        return 0;
    }

    @Override
    protected int getLayout(int viewType) {
        switch (viewType) {

            case TYPE_AGENDAMENTO:
                return TabulacaoAgendamentoVH.LAYOUT;

            case TYPE_SEM_ACORDO:
                return TabulacaoSemAcordoVH.LAYOUT;
        }
        return 0;
    }

    /**
     * Row for scheduled callbacks. It shows the server id, the client name, the return date and
     * time, the motivo description and the sync status.
     */
    public static class TabulacaoAgendamentoVH extends SimpleViewHolder<TabulacaoListagemDTO> {
        @LayoutRes
        public static final int LAYOUT = R.layout.view_tabulacao_agendamento;
        private final TextView tabulacaoId;
        private final TextView nomeClienteTV;
        private final TextView dataRetornoTV;
        private final TextView motivoAgendamentoTV;
        private final TextView situacaoTV;

        public TabulacaoAgendamentoVH(View itemView) {
            super(itemView);
            tabulacaoId = itemView.findViewById(R.id.tabulacao_id);
            nomeClienteTV = itemView.findViewById(R.id.nome_cliente_tv);
            dataRetornoTV = itemView.findViewById(R.id.data_retorno_tv);
            motivoAgendamentoTV = itemView.findViewById(R.id.motivo_agendamento_tv);
            situacaoTV = itemView.findViewById(R.id.situacao_tv);
        }

        /**
         * The setters run one after another, but each has its own catch, so a failure in one field
         * replaces only that field with its fallback.
         */
        @Override
        protected void bindView(TabulacaoListagemDTO item) {
            setTabulacaoId(item);
            setNomeCliente(item);
            setDataRetorno(item);
            setMotivoAgendamento(item);
            setStatus(item);
        }

        /**
         * A null server id hides the id view. The other branch sets VISIBLE again because holders
         * are reused for other items and may still be GONE from an earlier bind.
         */
        private void setTabulacaoId(TabulacaoListagemDTO item) {
            try {
                if (item.getServidorId() == null) {
                    tabulacaoId.setVisibility(View.GONE);
                    return;
                }
                tabulacaoId.setVisibility(View.VISIBLE);
                tabulacaoId.setText(UtilMask.formatarNumeroInteiroParaExibicao(item.getServidorId()));
            } catch (NullPointerException ignore) {
                tabulacaoId.setText(R.string.undefined);
            }
        }

        private void setNomeCliente(TabulacaoListagemDTO item) {
            try {
                // TextUtils.isEmpty treats null and "" alike, so both show the "client not
                // identified" label. The catch shows the same label if reading the DTO throws.
                if (!TextUtils.isEmpty(item.getNomeCliente())) {
                    nomeClienteTV.setText(item.getNomeCliente());
                    return;
                }
                nomeClienteTV.setText(itemView.getContext().getString(R.string.label_cliente_nao_identificado));
            } catch (NullPointerException ignore) {
                nomeClienteTV.setText(itemView.getContext().getString(R.string.label_cliente_nao_identificado));

            }
        }

        private void setDataRetorno(TabulacaoListagemDTO item) {
            try {
                // If formatting the return date as BRASILEIRO_DATA_HORA throws
                // NullPointerException, the field shows the undefined label instead.
                dataRetornoTV.setText(UtilData.toString(item.getDataRetornoAgendamento(), EFormatoData.BRASILEIRO_DATA_HORA));
            } catch (NullPointerException ignore) {
                dataRetornoTV.setText(itemView.getContext().getString(R.string.undefined));
            }
        }

        private void setMotivoAgendamento(TabulacaoListagemDTO item) {
            try {
                motivoAgendamentoTV.setText(item.getMotivoTabulacaoDescricao());
            } catch (NullPointerException ignore) {
                motivoAgendamentoTV.setText(itemView.getContext().getString(R.string.undefined));
            }
        }

        /**
         * getLabel gives a string resource id and getColor gives a resolved color for the sync
         * state. If getSincronizacao returns null, the first call throws, and the row shows the
         * undefined label in cinza_claro_1.
         */
        private void setStatus(TabulacaoListagemDTO item) {
            try {
                situacaoTV.setText(itemView.getContext().getString(item.getSincronizacao().getLabel()));
                situacaoTV.setTextColor(item.getSincronizacao().getColor(itemView.getContext()));
            } catch (NullPointerException ignore) {
                situacaoTV.setText(itemView.getContext().getString(R.string.undefined));
                situacaoTV.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.cinza_claro_1));
            }
        }
    }

    /**
     * Row for tabulations without agreement. It has the same fields and fallbacks as
     * TabulacaoAgendamentoVH, but it shows the registration date where that holder shows the
     * return date, so a change to one holder's setters usually applies to both.
     */
    public static class TabulacaoSemAcordoVH extends SimpleViewHolder<TabulacaoListagemDTO> {
        @LayoutRes
        public static final int LAYOUT = R.layout.view_tabulacao_sem_acordo;
        private final TextView tabulacaoId;
        private final TextView nomeClienteTV;
        private final TextView dataCadastroTV;
        private final TextView motivoTabulacaoTV;
        private final TextView situacaoTV;

        public TabulacaoSemAcordoVH(View itemView) {
            super(itemView);
            tabulacaoId = itemView.findViewById(R.id.tabulacao_id);
            nomeClienteTV = itemView.findViewById(R.id.nome_cliente_tv);
            dataCadastroTV = itemView.findViewById(R.id.data_cadastro_tv);
            motivoTabulacaoTV = itemView.findViewById(R.id.motivo_tabulacao_tv);
            situacaoTV = itemView.findViewById(R.id.situacao_tv);
        }

        @Override
        public void bindView(TabulacaoListagemDTO item) {
            setTabulacaoId(item);
            setNomeCliente(item);
            setDataCadastro(item);
            setMotivoTabulacao(item);
            setStatus(item);
        }

        /**
         * Uses the same visibility rule as the scheduled row. Resetting to VISIBLE matters for
         * recycled holders.
         */
        private void setTabulacaoId(TabulacaoListagemDTO item) {
            try {
                if (item.getServidorId() == null) {
                    tabulacaoId.setVisibility(View.GONE);
                    return;
                }
                tabulacaoId.setVisibility(View.VISIBLE);
                tabulacaoId.setText(UtilMask.formatarNumeroInteiroParaExibicao(item.getServidorId()));
            } catch (NullPointerException ignore) {
                tabulacaoId.setText(R.string.undefined);
            }
        }

        private void setNomeCliente(TabulacaoListagemDTO item) {
            try {
                if (!TextUtils.isEmpty(item.getNomeCliente())) {
                    nomeClienteTV.setText(item.getNomeCliente());
                    return;
                }
                nomeClienteTV.setText(itemView.getContext().getString(R.string.label_cliente_nao_identificado));
            } catch (NullPointerException ignore) {
                nomeClienteTV.setText(itemView.getContext().getString(R.string.label_cliente_nao_identificado));
            }
        }

        /**
         * Formats getDataCadastro with the same date-time format. A NullPointerException leaves
         * the undefined label.
         */
        private void setDataCadastro(TabulacaoListagemDTO item) {
            try {
                dataCadastroTV.setText((UtilData.toString(item.getDataCadastro(), EFormatoData.BRASILEIRO_DATA_HORA)));
            } catch (NullPointerException ignore) {
                dataCadastroTV.setText(itemView.getContext().getString(R.string.undefined));
            }
        }

        private void setMotivoTabulacao(TabulacaoListagemDTO item) {
            try {
                motivoTabulacaoTV.setText(item.getMotivoTabulacaoDescricao());
            } catch (NullPointerException ignore) {
                motivoTabulacaoTV.setText(itemView.getContext().getString(R.string.undefined));
            }
        }

        /**
         * Status text and color come from the sync state, with the same gray undefined fallback
         * when the state is missing.
         */
        private void setStatus(TabulacaoListagemDTO item) {
            try {
                situacaoTV.setText(itemView.getContext().getString(item.getSincronizacao().getLabel()));
                situacaoTV.setTextColor(item.getSincronizacao().getColor(itemView.getContext()));
            } catch (NullPointerException ignore) {
                situacaoTV.setText(itemView.getContext().getString(R.string.undefined));
                situacaoTV.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.cinza_claro_1));
            }
        }
    }
}
