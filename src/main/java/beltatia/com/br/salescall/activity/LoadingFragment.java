/*
 * A fragment that shows a progress bar with an optional message and can clear the options menu
 * while it is shown. The factories store the message and the menu-blocking flag in its arguments.
 * onCreate reads them back, onCreateOptionsMenu clears the menu when blocking is on, and
 * onViewCreated shows or hides the message text.
 */
package beltatia.com.br.salescall.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.com.nx.mobile.library.util.UtilString;

import beltatia.com.br.salescall.R;

public class LoadingFragment extends Fragment {

    private static final String BUNDLE_BLOQUEAR_MENU = "BUNDLE_BLOQUEAR_MENU";
    private static final String BUNDLE_MESSAGE = "BUNDLE_MESSAGE";

    private ProgressBar progressBar;
    private TextView message;
    private boolean blockMenu;
    private String loadingMessage;

    /**
     * This form always blocks the menu; it is the same as calling createInstance(message, true).
     */
    public static LoadingFragment createInstance(String message) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_MESSAGE, message);
        bundle.putBoolean(BUNDLE_BLOQUEAR_MENU, true);
        LoadingFragment loadingFragment = new LoadingFragment();
        loadingFragment.setArguments(bundle);
        return loadingFragment;
    }

    public static LoadingFragment createInstance(String message, boolean isBlocked) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_MESSAGE, message);
        bundle.putBoolean(BUNDLE_BLOQUEAR_MENU, isBlocked);
        LoadingFragment loadingFragment = new LoadingFragment();
        loadingFragment.setArguments(bundle);
        return loadingFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu is called at all; without it the menu could not be
        // cleared.
        setHasOptionsMenu(true);
        // If the fragment is built without arguments, blockMenu stays false and the message field
        // stays unset.
        if (getArguments() != null) {
            this.blockMenu = getArguments().getBoolean(BUNDLE_BLOQUEAR_MENU);
            this.loadingMessage = getArguments().getString(BUNDLE_MESSAGE);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (this.blockMenu) {
            // Clears whatever the menu holds at this point, hiding the options while loading is
            // shown.
            menu.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_loading, container, false);
        progressBar = view.findViewById(R.id.progress_bar);
        message = view.findViewById(R.id.value_message);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setMessage();
    }

    private void setMessage() {
        // Runs from onViewCreated, after onCreateView has bound the text view. An empty message
        // hides the view with GONE so it takes no space.
        if (UtilString.isNotEmpty(this.loadingMessage)) {
            this.message.setText(this.loadingMessage);
            this.message.setVisibility(View.VISIBLE);
        } else {
            this.message.setVisibility(View.GONE);
        }
    }
}
