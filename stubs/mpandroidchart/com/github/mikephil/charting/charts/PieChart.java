package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Highlight;

/**
 * Stand-in for the chart library (MPAndroidChart v2 API, not served by any registry here). A plain
 * pie: it keeps the data it is given, draws each slice as an arc in its data set colour with its
 * label and value, a hole with the centre text (a line per '\n'), and the description. A tap on a
 * slice selects it and calls the listener; a tap elsewhere selects nothing. Tests read the data
 * with getData() and select a slice with highlightValue.
 */
public class PieChart extends View {

    /**
     * The hole's radius as a share of the pie's radius.
     */
    private static final float RAIO_BURACO = 0.5f;

    private PieData data;
    private String centerText;
    private float centerTextSize = 12f;
    private String description;
    private final Legend legend = new Legend();
    private OnChartValueSelectedListener onChartValueSelectedListener;
    private Highlight highlighted;

    private final Paint paintFatia = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintTexto = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF areaPizza = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(PieData data) {
        this.data = data;
        this.highlighted = null;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public void setCenterText(String centerText) {
        this.centerText = centerText;
        invalidate();
    }

    public String getCenterText() {
        return centerText;
    }

    /**
     * Size of the centre text, in dp.
     */
    public void setCenterTextSize(float size) {
        this.centerTextSize = size;
        invalidate();
    }

    public void setDescription(String description) {
        this.description = description;
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.onChartValueSelectedListener = listener;
    }

    /**
     * Selects the slice with this x index in the data set, as a tap on it does, and tells the
     * listener. An index with no slice clears the selection and the listener hears that nothing
     * is selected.
     */
    public void highlightValue(int xIndex, int dataSetIndex) {
        Entry entry = data != null && data.getDataSet() != null && dataSetIndex == 0
                ? data.getDataSet().getEntryForXIndex(xIndex) : null;

        if (entry == null) {
            highlighted = null;
            invalidate();
            if (onChartValueSelectedListener != null) {
                onChartValueSelectedListener.onNothingSelected();
            }
            return;
        }

        highlighted = new Highlight(xIndex);
        invalidate();
        if (onChartValueSelectedListener != null) {
            onChartValueSelectedListener.onValueSelected(entry, dataSetIndex, highlighted);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        PieDataSet dataSet = data != null ? data.getDataSet() : null;
        float soma = dataSet != null ? dataSet.getYValueSum() : 0f;
        if (soma <= 0f || !calcularAreaPizza()) {
            return;
        }

        // Slices run clockwise from 12 o'clock, each proportional to its value.
        float angulo = -90f;
        for (int i = 0; i < dataSet.getYVals().size(); i++) {
            float varredura = dataSet.getYVals().get(i).getVal() / soma * 360f;
            paintFatia.setColor(dataSet.getColor(i));
            paintFatia.setAlpha(highlighted == null || highlighted.getXIndex() == dataSet.getYVals().get(i).getXIndex() ? 255 : 160);
            canvas.drawArc(areaPizza, angulo, varredura, true, paintFatia);
            angulo += varredura;
        }

        float raio = areaPizza.width() / 2f;
        paintFatia.setColor(Color.WHITE);
        paintFatia.setAlpha(255);
        canvas.drawCircle(areaPizza.centerX(), areaPizza.centerY(), raio * RAIO_BURACO, paintFatia);

        desenharValores(canvas, dataSet, soma, raio);
        String[] linhas = centerText == null ? new String[0] : centerText.split("\n");
        for (int i = 0; i < linhas.length; i++) {
            float deslocamento = (i - (linhas.length - 1) / 2f) * dp(centerTextSize) * 1.2f;
            desenharTexto(canvas, linhas[i], centerTextSize, Color.BLACK, areaPizza.centerX(), areaPizza.centerY() + deslocamento, Paint.Align.CENTER);
        }
        desenharTexto(canvas, description, 9f, Color.DKGRAY, getWidth() - getPaddingRight(), getHeight() - getPaddingBottom() - dp(4), Paint.Align.RIGHT);
    }

    /**
     * Each slice's label (its x value) and value are written in the middle of its slice's ring.
     */
    private void desenharValores(Canvas canvas, PieDataSet dataSet, float soma, float raio) {
        float distancia = raio * (1f + RAIO_BURACO) / 2f;
        float angulo = -90f;
        for (Entry entry : dataSet.getYVals()) {
            float varredura = entry.getVal() / soma * 360f;
            double meio = Math.toRadians(angulo + varredura / 2f);
            String texto = dataSet.getValueFormatter() != null
                    ? dataSet.getValueFormatter().getFormattedValue(entry.getVal())
                    : String.valueOf(entry.getVal());
            float x = areaPizza.centerX() + (float) (distancia * Math.cos(meio));
            float y = areaPizza.centerY() + (float) (distancia * Math.sin(meio));
            float linha = dp(data.getValueTextSize()) * 0.7f;
            String rotulo = entry.getXIndex() < data.getXVals().size() ? data.getXVals().get(entry.getXIndex()) : null;
            desenharTexto(canvas, rotulo, data.getValueTextSize(), Color.WHITE, x, y - linha, Paint.Align.CENTER);
            desenharTexto(canvas, texto, data.getValueTextSize(), Color.WHITE, x, y + linha, Paint.Align.CENTER);
            angulo += varredura;
        }
    }

    private void desenharTexto(Canvas canvas, String texto, float tamanhoDp, int cor, float x, float y, Paint.Align alinhamento) {
        if (texto == null || texto.isEmpty()) {
            return;
        }
        paintTexto.setColor(cor);
        paintTexto.setTextSize(dp(tamanhoDp));
        paintTexto.setTextAlign(alinhamento);
        // y is the text's vertical centre.
        float base = y - (paintTexto.descent() + paintTexto.ascent()) / 2f;
        canvas.drawText(texto, x, base, paintTexto);
    }

    /**
     * The pie is the largest square that fits inside the padding, centred.
     */
    private boolean calcularAreaPizza() {
        float largura = getWidth() - getPaddingLeft() - getPaddingRight();
        float altura = getHeight() - getPaddingTop() - getPaddingBottom();
        float lado = Math.min(largura, altura) - dp(8);
        if (lado <= 0f) {
            return false;
        }
        float cx = getPaddingLeft() + largura / 2f;
        float cy = getPaddingTop() + altura / 2f;
        areaPizza.set(cx - lado / 2f, cy - lado / 2f, cx + lado / 2f, cy + lado / 2f);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            highlightValue(getXIndexNoPonto(event.getX(), event.getY()), 0);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * The x index of the slice under the point, or -1 when the point is in the hole or outside
     * the pie.
     */
    private int getXIndexNoPonto(float x, float y) {
        PieDataSet dataSet = data.getDataSet();
        float soma = dataSet != null ? dataSet.getYValueSum() : 0f;
        if (soma <= 0f || !calcularAreaPizza()) {
            return -1;
        }

        float raio = areaPizza.width() / 2f;
        double distancia = Math.hypot(x - areaPizza.centerX(), y - areaPizza.centerY());
        if (distancia > raio || distancia < raio * RAIO_BURACO) {
            return -1;
        }

        // Angle clockwise from 12 o'clock, 0 to 360.
        double angulo = Math.toDegrees(Math.atan2(y - areaPizza.centerY(), x - areaPizza.centerX())) + 90d;
        if (angulo < 0d) {
            angulo += 360d;
        }

        float inicio = 0f;
        for (Entry entry : dataSet.getYVals()) {
            float fim = inicio + entry.getVal() / soma * 360f;
            if (angulo >= inicio && angulo < fim) {
                return entry.getXIndex();
            }
            inicio = fim;
        }
        return -1;
    }

    private float dp(float valor) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valor, getResources().getDisplayMetrics());
    }
}
