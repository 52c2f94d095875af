/*
 * Makes recycler rows for file values, each showing the file type description and the file's
 * registration date and time. bindView sets the type, then the date, then the enabled state. Each
 * step catches its own failure, so one missing part only blanks or disables its own piece of the
 * row. A row stays enabled only while its file has no server id.
 */
package beltatia.com.br.salescall.activity.adapter.simplerecyclerview;

import android.support.annotation.LayoutRes;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import br.com.nx.mobile.library.model.enums.EFormatoData;
import br.com.nx.mobile.library.ui.adapter.SimpleViewHolder;
import br.com.nx.mobile.library.ui.adapter.SimpleViewHolderFactory;
import br.com.nx.mobile.library.util.UtilData;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.modelo.ValorArquivo;
import beltatia.com.br.salescall.util.Constantes;

public class FormularioValorArquivoViewFactory extends SimpleViewHolderFactory {
    @Override
    protected SimpleViewHolder create(View view, int viewType) {
        return new ValorArquivoVH(view);
    }

    @Override
    protected int getLayout(int viewType) {
        return ValorArquivoVH.LAYOUT;
    }

    private static final class ValorArquivoVH extends SimpleViewHolder<ValorArquivo> {
        @LayoutRes
        public static final int LAYOUT = R.layout.campo_arquivo_item;

        private final TextView tipoArquivo;
        private final TextView dataCadastro;

        public ValorArquivoVH(View view) {
            super(view);
            tipoArquivo = (TextView) view.findViewById(R.id.value_tipo_arquivo);
            dataCadastro = (TextView) view.findViewById(R.id.value_data_cadastro);
        }

        @Override
        protected void bindView(ValorArquivo valorArquivo) {
            this.setTipoArquivo(valorArquivo);
            this.setDataCadastro(valorArquivo);
            this.setHabilitado(valorArquivo);
        }

        private void setTipoArquivo(ValorArquivo valorArquivo) {
            try {
                tipoArquivo.setText(valorArquivo.getArquivoTipo().getDescricao());
            } catch (NullPointerException e) {
                // A NullPointerException, as when the file type is missing, is logged and replaced
                // by the undefined label.
                Log.e(Constantes.LOG_ERRO(getClass()), e.getMessage(), e);
                tipoArquivo.setText(R.string.undefined);
            }
        }

        private void setDataCadastro(ValorArquivo valorArquivo) {
            try {
                dataCadastro.setText(UtilData.toString(valorArquivo.getArquivo().getDataCadastro(),
                        EFormatoData.BRASILEIRO_DATA_HORA));
            } catch (Exception e) {
                // Catches any exception, not just NullPointerException, from reading the file or
                // formatting its date, then logs it and shows the undefined label.
                Log.e(Constantes.LOG_ERRO(getClass()), e.getMessage(), e);
                dataCadastro.setText(R.string.undefined);
            }
        }

        private void setHabilitado(ValorArquivo valorArquivo) {
            try {
                // Enabled only when the file's server id is null. A file carrying a server id, or
                // one that cannot be read, leaves the row disabled.
                itemView.setEnabled(valorArquivo.getArquivo().getIdServidor() == null);
            } catch (Exception e) {
                itemView.setEnabled(false);
            }
        }
    }
}
