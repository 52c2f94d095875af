/*
 * Builds menu rows from OpcaoMenu entries, each showing a title and an icon. There is one layout,
 * so create and getLayout ignore their arguments. The holder reads the entry's text and drawable
 * resource id and loads the drawable through ContextCompat.
 */
package beltatia.com.br.salescall.activity.adapter.simplerecyclerview;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import br.com.nx.mobile.library.ui.adapter.SimpleViewHolder;
import br.com.nx.mobile.library.ui.adapter.SimpleViewHolderFactory;

import beltatia.com.br.salescall.R;
import beltatia.com.br.salescall.util.Constantes;

public class MenuFuncionalidadesViewFactory extends SimpleViewHolderFactory<MenuFuncionalidadesViewFactory.OpcaoMenu> {

    @Override
    protected SimpleViewHolder create(View view, int layout) {
        return new OpcaoMenuVH(view);
    }

    @Override
    protected int getLayout(int layout) {
        return OpcaoMenuVH.LAYOUT;
    }


    /**
     * Immutable menu entry made of a text, a drawable resource id and an intent action string, all
     * fixed at construction.
     */
    public static class OpcaoMenu {

        private final String descricao;
        private final int drawable;
        private final String intentAction;

        public String getDescricao() {
            return descricao;
        }

        public int getDrawable() {
            return drawable;
        }

        public String getIntentAction() {
            return intentAction;
        }

        public OpcaoMenu(String descricao, int drawable, String intentAction) {
            this.descricao = descricao;
            this.drawable = drawable;
            this.intentAction = intentAction;
        }
    }

    private static class OpcaoMenuVH extends SimpleViewHolder<OpcaoMenu> {

        public static final int LAYOUT = R.layout.item_menu_lateral;
        private final AppCompatImageView icone;
        private final TextView descricao;

        public OpcaoMenuVH(View view) {
            super(view);
            this.icone = view.findViewById(R.id.icon);
            this.descricao = view.findViewById(R.id.title);
        }

        @Override
        protected void bindView(OpcaoMenu simpleObject) {
            setDescricao(simpleObject);
            setIcone(simpleObject);
        }


        public void setDescricao(OpcaoMenu _dto) {
            descricao.setText(_dto.getDescricao());
        }

        public void setIcone(OpcaoMenu _dto) {
            // Any failure to load the drawable, such as an invalid resource id, is logged and
            // hides the icon with INVISIBLE, which keeps its space so the title stays aligned.
            try {
                Drawable drawable = ContextCompat.getDrawable(getContext(), _dto.drawable);
                icone.setImageDrawable(drawable);
                // VISIBLE is set on success so that a reused row whose icon was hidden for an
                // earlier entry shows it again.
                icone.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                Log.e(Constantes.LOG_ERRO(getClass()), e.getMessage(), e);
                icone.setVisibility(View.INVISIBLE);
            }
        }


    }


}
