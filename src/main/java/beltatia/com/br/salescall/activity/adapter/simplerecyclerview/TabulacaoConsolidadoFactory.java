/*
 * Shows one TabulacaoConsolidado per row of view_tabulaca_consolidado: a tabulation type with its
 * worked counts for the day and for the month. The factory has one layout and one holder type.
 * TabulacaoConsolidadoVH looks up its three TextViews once, and bindView fills them through three
 * setters. Each setter catches any Exception and shows the undefined resource string, so one
 * failing value leaves the other two intact.
 */
package beltatia.com.br.salescall.activity.adapter.simplerecyclerview;

import android.view.View;
import android.widget.TextView;

import br.com.nx.mobile.library.ui.adapter.SimpleViewHolder;
import br.com.nx.mobile.library.ui.adapter.SimpleViewHolderFactory;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.modelo.TabulacaoConsolidado;

public class TabulacaoConsolidadoFactory extends SimpleViewHolderFactory<TabulacaoConsolidado> {

    @Override
    protected SimpleViewHolder create(View view, int type) {
        return new TabulacaoConsolidadoVH(view);
    }

    @Override
    protected int getLayout(int type) {
        return R.layout.view_tabulaca_consolidado;
    }

    private static class TabulacaoConsolidadoVH extends SimpleViewHolder<TabulacaoConsolidado> {

        public static final int LAYOUT = R.layout.view_tabulaca_consolidado;

        private final TextView valueTabulacaoTipo;
        private final TextView valueTrabalhadosDia;
        private final TextView valueTrabalhadosMes;

        public TabulacaoConsolidadoVH(View itemView) {

            super(itemView);

            this.valueTabulacaoTipo = itemView.findViewById(R.id.value_tipo_tabulacao);
            this.valueTrabalhadosDia = itemView.findViewById(R.id.value_trabalhados_dia);
            this.valueTrabalhadosMes = itemView.findViewById(R.id.value_trabalhados_mes);

        }

        @Override
        protected void bindView(TabulacaoConsolidado consolidado) {

            this.setTabulacaoTipo(consolidado);
            this.setTrabalhadosDia(consolidado);
            this.setTrabalhadosMes(consolidado);
        }

        /**
         * The type text is passed as returned. Any exception while reading it, such as from a null
         * record, shows the undefined string.
         */
        private void setTabulacaoTipo(TabulacaoConsolidado consolidado) {

            try {

                this.valueTabulacaoTipo.setText(consolidado.getMotivoTabulacaoTipo());

            } catch (Exception e) {

                this.valueTabulacaoTipo.setText(R.string.undefined);
            }
        }

        /**
         * The count is turned into text with toString() rather than passed to setText, because
         * setText(int) looks a number up as a resource ID. A count of 12 therefore shows "12", and
         * a null count throws in toString() and shows undefined.
         */
        private void setTrabalhadosDia(TabulacaoConsolidado consolidado) {

            try {

                this.valueTrabalhadosDia.setText(consolidado.getTabulacaoDia().toString());

            } catch (Exception e) {

                this.valueTrabalhadosDia.setText(R.string.undefined);
            }
        }

        /**
         * Same conversion for the monthly count: a null count or any other exception shows the
         * undefined string.
         */
        private void setTrabalhadosMes(TabulacaoConsolidado consolidado) {

            try {

                this.valueTrabalhadosMes.setText(consolidado.getTabulacaoMes().toString());

            } catch (Exception e) {

                this.valueTrabalhadosMes.setText(R.string.undefined);
            }
        }
    }

}
