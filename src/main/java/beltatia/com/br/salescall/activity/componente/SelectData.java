/*
 * A linear layout component that declares two private helpers behind one calendar-setting
 * interface: one binds day, month and year text fields, and the other binds hour and minute
 * fields. Each helper finds its fields by id in a view it is given.
 */
package beltatia.com.br.salescall.activity.componente;

import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import java.util.Calendar;

import beltatia.com.br.salescall.R;

public class SelectData extends LinearLayoutCompat {

    private Timeable timeable;

    public SelectData(Context context) {
        super(context);
    }

    public SelectData(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectData(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private interface Timeable {

        void configureCalendar(Calendar calendar);
    }

    private static class Data implements Timeable {
        private final EditText dia;
        private final EditText mes;
        private final EditText ano;

        public Data(View view) {
            // `findViewById` returns null for ids missing from the given view, so that view must
            // contain all three date fields.
            dia = (EditText) view.findViewById(R.id.value_dia);
            mes = (EditText) view.findViewById(R.id.value_mes);
            ano = (EditText) view.findViewById(R.id.value_ano);
        }

        @Override
        public void configureCalendar(Calendar calendar) {

        }
    }

    private static class Hora implements Timeable {
        private final EditText hora;
        private final EditText minuto;

        public Hora(View view) {
            // The given view must contain both the hour and minute fields, or the missing ones are
            // stored as null.
            hora = (EditText) view.findViewById(R.id.value_hora);
            minuto = (EditText) view.findViewById(R.id.value_minuto);
        }

        @Override
        public void configureCalendar(Calendar calendar) {

        }
    }
}
