/*
 * Builds, moves and converts Calendar values: day and month boundaries, hour, day and second
 * differences, and string formatting and parsing with patterns taken from EFormatoData. The
 * boundary methods change the Calendar they receive and return that same object. The month methods
 * build on the day methods. Every string-parsing path ends in toCalendarThrowable, which wraps any
 * failure in ConversaoException; the other parsers log that exception and return null. Null or
 * blank input gives null.
 */
package br.com.nx.mobile.library.util;

import android.util.Log;
import android.widget.EditText;

import br.com.nx.mobile.library.exception.ConversaoException;
import br.com.nx.mobile.library.model.enums.EFormatoData;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Classe que trabalha com data
 */
public final class UtilData {

    /**
     * Private constructor; all members are static.
     */
    private UtilData() {
    }

    public static Calendar getCalendarInstance() {
        return Calendar.getInstance();
    }

    /**
     * Current moment formatted with the NOME_ARQUIVO pattern.
     */
    public static String getNomeArquivo() {
        return toString(getCalendarInstance(), EFormatoData.NOME_ARQUIVO);
    }

    /**
     * Mutates the argument to 23:59:59.999 of its own date, so any other holder of this Calendar
     * sees the change.
     */
    public static Calendar getFinalDia(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);

        return calendar;
    }

    /**
     * Mutates the argument to 00:00:00.000 of its own date.
     */
    public static Calendar getInicioDia(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar;
    }

    public static Calendar getInicioHoje() {
        return getInicioDia(getCalendarInstance());
    }

    public static Calendar getFinalHoje() {
        return getFinalDia(getCalendarInstance());
    }

    public static Calendar getPrimeiroDiaMes() {
        return getPrimeiroDiaMes(Calendar.getInstance());
    }

    public static Calendar getUltimoDiaMes() {
        return getUltimoDiaMes(Calendar.getInstance());
    }

    /**
     * Moves to the smallest valid day of the month, then to midnight through getInicioDia; the
     * argument is changed.
     */
    public static Calendar getPrimeiroDiaMes(Calendar calendario) {
        calendario.set(Calendar.DAY_OF_MONTH, calendario.getActualMinimum(Calendar.DAY_OF_MONTH));
        return getInicioDia(calendario);
    }

    /**
     * The largest day depends on month and year, e.g. February 2024 gives 29 and the result is
     * 29/02 23:59:59.999.
     */
    public static Calendar getUltimoDiaMes(Calendar calendario) {
        calendario.set(Calendar.DAY_OF_MONTH, calendario.getActualMaximum(Calendar.DAY_OF_MONTH));
        return getFinalDia(calendario);
    }

    /**
     * mes uses Calendar.MONTH numbering, where January is 0, and the year stays the current one.
     * Day 1 is set before the month so a current day such as 31 cannot roll a short target month
     * into the next one.
     */
    public static Calendar getPrimeiroDiaMes(int mes) {
        Calendar calendar = getCalendarInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, mes);

        return getPrimeiroDiaMes(calendar);
    }

    public static Calendar getUltimoDiaMes(int mes) {
        Calendar calendar = getCalendarInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, mes);

        return getUltimoDiaMes(calendar);
    }

    /**
     * Same as the month-only version, but also fixes the year; day 1 again keeps the month from
     * rolling over.
     */
    public static Calendar getPrimeiroDiaMes(int mes, int ano) {
        Calendar calendar = getCalendarInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, ano);
        calendar.set(Calendar.MONTH, mes);

        return getPrimeiroDiaMes(calendar);
    }

    public static Calendar getUltimoDiaMes(int mes, int ano) {
        Calendar calendar = getCalendarInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, ano);
        calendar.set(Calendar.MONTH, mes);

        return getUltimoDiaMes(calendar);
    }

    /**
     * Hours from inicio until the current moment, with the same truncation and null rules.
     */
    public static Long getDiferencaDeHoras(Calendar inicio) {
        return getDiferencaDeHoras(inicio, Calendar.getInstance());
    }

    /**
     * Divides the millisecond difference by 3 600 000 and truncates toward zero, so 5 400 000 ms
     * gives 1. The result is negative when fim precedes inicio. It is null when either argument
     * is null, because the exception is caught.
     */
    public static Long getDiferencaDeHoras(Calendar inicio, Calendar fim) {
        try {
            return ((fim.getTimeInMillis() - inicio.getTimeInMillis()) / (60 * 60 * 1000));
        } catch (Exception e) {
            Log.e("Erro", "Erro ao converter datas em hora(s):", e);
            return null;
        }
    }

    /**
     * Whole days from inicio until the current moment.
     */
    public static Long getDiferencaDeDias(Calendar inicio) {
        return getDiferencaDeDias(inicio, Calendar.getInstance());
    }

    /**
     * Both strings are parsed with BRASILEIRO_DATA_HORA; a blank or unparseable string becomes
     * null, and the resulting NullPointerException is caught below, so the result is null.
     */
    public static Long getDiferencaDeDias(String inicio, String fim) {
        return getDiferencaDeDias(
                toCalendar(inicio, EFormatoData.BRASILEIRO_DATA_HORA),
                toCalendar(fim, EFormatoData.BRASILEIRO_DATA_HORA)
        );
    }

    /**
     * Divides the millisecond span by 86 400 000 and truncates toward zero, so 36 hours gives 1.
     * It returns null when either argument is null, because the exception is caught and logged.
     */
    public static Long getDiferencaDeDias(Calendar inicio, Calendar fim) {
        try {
            return ((fim.getTimeInMillis() - inicio.getTimeInMillis()) / (24 * 60 * 60 * 1000));
        } catch (Exception e) {
            Log.e("Erro", "Erro ao converter datas em dia(s):", e);
            return null;
        }
    }

    /**
     * No null handling, so a null argument throws. Division truncates, so 1 999 ms gives 1.
     */
    public static long calcularDiferencaHorariosEmSegundos(Calendar calendarInicial, Calendar calendarFinal) {
        return ((calendarFinal.getTimeInMillis() - calendarInicial.getTimeInMillis()) / 1000);
    }

    /**
     * Uses the same pattern as toCalendarDatabase, so output from one parses with the other.
     */
    public static String toStringDatabase(Calendar calendario) {
        return toString(calendario, EFormatoData.DATABASE_DATA_COMPLETA);
    }

    /**
     * Uses the same pattern as toCalendarServico; UtilGson relies on this pair for JSON dates.
     */
    public static String toStringServico(Calendar calendario) {
        return toString(calendario, EFormatoData.SERVICO_DATA_COMPLETA);
    }

    public static Calendar toCalendarDatabase(String data) {
        return toCalendar(data, EFormatoData.DATABASE_DATA_COMPLETA);
    }

    public static Calendar toCalendarServico(String data) {
        return toCalendar(data, EFormatoData.SERVICO_DATA_COMPLETA);
    }

    /**
     * Interprets the value as epoch milliseconds in the default time zone.
     */
    public static Calendar toCalendar(long data) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(data);

        return calendar;
    }

    public static String toString(Calendar data, EFormatoData formatoData) {
        if (data == null) {
            return null;
        }

        return toString(data.getTime(), formatoData);
    }

    /**
     * A new formatter per call, since SimpleDateFormat instances are not thread-safe. The pt-BR
     * locale makes month and weekday names come out in Portuguese.
     */
    public static String toString(Date data, EFormatoData formatoData) {
        if (data == null) {
            return null;
        }

        SimpleDateFormat sdf = new SimpleDateFormat(formatoData.getPadrao(), new Locale("pt", "BR"));

        return sdf.format(data);
    }

    /**
     * UtilString.isEmpty trims, so whitespace-only text also returns null without parsing.
     */
    public static Calendar toCalendar(String data, EFormatoData formatoData) {
        if (UtilString.isEmpty(data)) {
            return null;
        }

        try {
            return toCalendarThrowable(data, formatoData);
        } catch (ConversaoException e) {
            Log.e("ERRO", e.getMessage(), e);
            return null;
        }
    }

    /**
     * Strict parsing rejects impossible dates such as 31/02 instead of rolling them into March.
     * Unlike toString, this formatter uses the default locale. Any failure, including a null
     * string, is rethrown as ConversaoException.
     */
    public static Calendar toCalendarThrowable(String data, EFormatoData formatoData) throws ConversaoException{
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(formatoData.getPadrao());

        try {
            sdf.setLenient(false);
            calendar.setTime(sdf.parse(data));

            return calendar;
        } catch (Exception ex) {
            throw new ConversaoException(ex.getMessage(), ex);
        }
    }

    /**
     * campo must be non-null; its text is read twice, once for the blank check and once for
     * parsing.
     */
    public static Calendar toCalendar(EditText campo, EFormatoData formatoData) {
        if (UtilString.isEmpty(campo.getText().toString())) {
            return null;
        }

        try {
            return toCalendarThrowable(campo.getText().toString(), formatoData);
        } catch (ConversaoException e) {
            Log.e("ERRO", e.getMessage(), e);
            return null;
        }
    }

    public static Date toDate(EditText campo, EFormatoData formatoData) {
        return toDate(campo.getText().toString(), formatoData);
    }

    /**
     * Same null and logging rules as toCalendar, returning the parsed instant as a Date.
     */
    public static Date toDate(String data, EFormatoData formatoData) {
        if (UtilString.isEmpty(data)) {
            return null;
        }

        try {
            return toCalendarThrowable(data, formatoData).getTime();
        } catch (ConversaoException e) {
            Log.e("ERRO", e.getMessage(), e);
            return null;
        }
    }
}
