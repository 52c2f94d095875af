/*
 * Builds one kind of row for a list of EquipeUsuarioDTO entries, showing the user's name, the
 * equipeVenda description, CPF and e-mail, plus a button. The factory keeps an OnClickListener
 * given at construction. The holder is an inner class so that each row's button can call that
 * listener with the item the row is currently bound to. create and getLayout ignore their
 * arguments because there is a single layout.
 */
package beltatia.com.br.salescall.activity.adapter.simplerecyclerview;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import br.com.nx.mobile.library.ui.adapter.SimpleViewHolder;
import br.com.nx.mobile.library.ui.adapter.SimpleViewHolderFactory;
import br.com.nx.mobile.library.util.UtilActivity;
import br.com.nx.mobile.library.util.mascaras.UtilMask;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.modelo.dto.EquipeUsuarioDTO;

public class GestorUsuarioListagemViewholderFactory extends SimpleViewHolderFactory<EquipeUsuarioDTO>{

    /**
     * Invoked with the bound item when a row's button is pressed; it is called without a null
     * check, so it must be non-null by the time any button is clicked.
     */
    final OnClickListener onClickListener;

    public GestorUsuarioListagemViewholderFactory(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    protected SimpleViewHolder create(View view, int i) {
        return new GestorUsuarioListagemVH(view);
    }

    @Override
    protected int getLayout(int i) {
        return GestorUsuarioListagemVH.LAYOUT;
    }

    public interface OnClickListener {

        void onClick(EquipeUsuarioDTO equipeUsuarioDTO);

    }


    /**
     * Non-static so that bindView can reach the enclosing factory's onClickListener.
     */
    public class GestorUsuarioListagemVH extends SimpleViewHolder<EquipeUsuarioDTO>{

        @LayoutRes
        public static final int LAYOUT = R.layout.view_gestor_usuario_listagem;

        private final TextView nomeTV;
        private final TextView equipeVendaTV;
        private final TextView cpfTV;
        private final TextView emailTV;

        private final Button redefinirBT;

        public GestorUsuarioListagemVH(View view) {
            super(view);

            this.nomeTV = view.findViewById(R.id.gestor_usuario_listagem_nome_tv);
            this.equipeVendaTV = view.findViewById(R.id.gestor_usuario_listagem_equipe_venda_tv);
            this.cpfTV = view.findViewById(R.id.gestor_usuario_listagem_cpf_tv);
            this.emailTV = view.findViewById(R.id.gestor_usuario_listagem_email_tv);
            this.redefinirBT = view.findViewById(R.id.gestor_usuario_listagem_redefinir_senha_bt);

        }

        @Override
        protected void bindView(EquipeUsuarioDTO equipeUsuarioDTO) {

            // A row is filled only when the item, its usuario and its equipeVenda are all present;
            // otherwise every field shows the undefined label.
            if(equipeUsuarioDTO != null && equipeUsuarioDTO.getUsuario() != null && equipeUsuarioDTO.getEquipeVenda() != null) {
                UtilActivity.setValue(this.nomeTV, equipeUsuarioDTO.getUsuario().getNome(), R.string.undefined);
                UtilActivity.setValue(this.equipeVendaTV, equipeUsuarioDTO.getEquipeVenda().getDescricao(), R.string.undefined);
                // The CPF passes through the CPF formatter before display, with undefined as its
                // fallback.
                UtilActivity.setValue(this.cpfTV, equipeUsuarioDTO.getUsuario().getCpf(), UtilMask.EFormatador.CPF, R.string.undefined);
                UtilActivity.setValue(this.emailTV, equipeUsuarioDTO.getUsuario().getEmail(), R.string.undefined);

                // The listener is replaced on each bind so a click always reports the item this
                // holder currently shows, not one from an earlier bind.
                this.redefinirBT.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickListener.onClick(equipeUsuarioDTO);
                    }
                });
            } else {
                this.nomeTV.setText(R.string.undefined);
                this.equipeVendaTV.setText(R.string.undefined);
                this.cpfTV.setText(R.string.undefined);
                this.emailTV.setText(R.string.undefined);
                // Clearing the listener keeps a reused row from firing for the item it showed
                // before.
                this.redefinirBT.setOnClickListener(null);
            }

        }


    }


}
