/*
 * Paging state exchanged through Gson. A new instance starts from reset, and hasNext compares the
 * reported total with the offset. Update copies only the total and offset from another page,
 * keeping limit and valores.
 */
package beltatia.com.br.salescall.modelo.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

import lombok.Data;
import lombok.ToString;
import beltatia.com.br.salescall.util.Constantes;

@Data
@ToString
public class PaginadorMobile<T> {

    @SerializedName("total_registros")
    private Long totalRegistros = 0L;

    @SerializedName("offset")
    private Integer offset = 0;

    @SerializedName("limit")
    private Integer limit = Constantes.LIMIT_PAGINACAO;

    @Expose(serialize = false)
    @SerializedName("valores")
    private List<T> valores;

    public PaginadorMobile() {
        this.reset();
    }

    public Long getTotalRegistros() {
        return totalRegistros;
    }

    public Integer getOffset() {
        return offset;
    }

    public Integer getLimit() {
        return limit;
    }

    public List<T> getValores() {
        return valores;
    }

    public void reset() {
        totalRegistros = 0L;
        offset = 0;
        limit = Constantes.LIMIT_PAGINACAO;
        // This empty list is immutable, so appending to it throws.
        valores = Collections.emptyList();
    }

    /**
     * For example, a total of 45 with offset 40 gives true, and offset 45 gives false. Both values
     * are unboxed, so neither may be null.
     */
    public boolean hasNext() {
        return totalRegistros > offset;
    }

    public void update(PaginadorMobile paginadorMobile) {
        this.totalRegistros = paginadorMobile.getTotalRegistros();
        this.offset = paginadorMobile.getOffset();
    }
}
