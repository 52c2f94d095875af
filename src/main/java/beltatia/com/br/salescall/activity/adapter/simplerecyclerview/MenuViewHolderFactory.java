/*
 * Builds selectable menu rows from ItemDTO entries, each showing a primary and a secondary text.
 * The factory takes an ISelecionavel at construction and hands it to every holder it creates. On
 * each bind the holder asks it whether the item is selected and paints the row background to
 * match. Because the colour is decided only in bindView, a change of selection shows only after
 * the affected rows are bound again.
 */
package beltatia.com.br.salescall.activity.adapter.simplerecyclerview;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import br.com.nx.mobile.library.ui.adapter.SimpleViewHolder;
import br.com.nx.mobile.library.ui.adapter.SimpleViewHolderFactory;

import beltatia.com.br.salescall.R;

public class MenuViewHolderFactory extends SimpleViewHolderFactory<MenuViewHolderFactory.ItemDTO>{

    private final ISelecionavel<ItemDTO> selecionavel;


    public MenuViewHolderFactory(ISelecionavel<ItemDTO> selecionavel) {

        this.selecionavel = selecionavel;

    }

    @Override
    protected SimpleViewHolder create(View view, int layout) {

        return new MenuRelatorioViewHolder(view, this.selecionavel);

    }

    @Override
    protected int getLayout(int layout) {
        return MenuRelatorioViewHolder.LAYOUT;
    }



    /**
     * Entry with an Integer identifier and two texts, all fixed at construction.
     */
    public static class ItemDTO {

        private Integer identificador;
        private String textoPrimerio;
        private String textoSecundario;

        public Integer getIdentificador() {
            return identificador;
        }

        public String getTextoPrimerio() {
            return textoPrimerio;
        }

        public String getTextoSecundario() {
            return textoSecundario;
        }

        public ItemDTO(Integer identificador, String textoPrimerio, String textoSecundario) {
            this.identificador = identificador;
            this.textoPrimerio = textoPrimerio;
            this.textoSecundario = textoSecundario;
        }
    }


    private static class MenuRelatorioViewHolder extends SimpleViewHolder<ItemDTO> {


        private static final int LAYOUT = R.layout.view_item_menu;

        private final TextView textoPrimario;
        private final TextView textoSecundario;

        private final ISelecionavel<ItemDTO> selecionavel;

        public MenuRelatorioViewHolder(final View view, final ISelecionavel<ItemDTO> selecionavel) {
            super(view);

            this.selecionavel = selecionavel;
            this.textoPrimario = view.findViewById(R.id.value_texto_primario);
            this.textoSecundario = view.findViewById(R.id.value_texto_secundario);

        }


        @Override
        protected void bindView(final ItemDTO itemDTO) {

            setTextoPrimario(itemDTO);
            setTextoSecundario(itemDTO);
            setColor(itemDTO);

        }


        private void setTextoPrimario(ItemDTO _dto) {
            // A null item lands in the catch and shows empty text rather than failing the bind;
            // setTextoSecundario below follows the same rule.
            try {
                textoPrimario.setText(_dto.getTextoPrimerio());
            } catch (NullPointerException e) {
                textoPrimario.setText("");
            }
        }

        private void setTextoSecundario(ItemDTO _dto) {
            try {
                textoSecundario.setText(_dto.getTextoSecundario());
            } catch (NullPointerException e) {
                textoSecundario.setText("");
            }
        }

        public void setColor(ItemDTO _dto) {

            // The item is passed to isSelecionado as is, null included. Both branches set a
            // colour, so a reused row never keeps the selection background of an earlier item.
            if (selecionavel.isSelecionado(_dto)) {
                itemView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.cor_fundo_selecao));
            } else {
                itemView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.cor_fundo));
            }

        }

    }

}
