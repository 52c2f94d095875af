/*
 * Room DAO for NegociacaoFormulario that adds methods to save and load a form together with its
 * child records through other DAOs. inserirCompleto writes the form first, so its id can be copied
 * into each bloco before the bloco DAO inserts it. The list overload repeats this for every form
 * inside one transaction. The read helpers start from obterPorId and then fill in children:
 * obterFormularioCompleto calls the bloco, campo, campo item and arquivo tipo fetches in that
 * order, while obterFormularioComBloco fetches only the blocos.
 */
package beltatia.com.br.salescall.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Transaction;
import android.content.Context;

import java.util.List;
import java.util.Objects;

import beltatia.com.br.salescall.exception.FormularioException;
import beltatia.com.br.salescall.modelo.Negociacao;
import beltatia.com.br.salescall.modelo.NegociacaoFormulario;
import beltatia.com.br.salescall.modelo.NegociacaoFormularioBloco;

@Dao
public abstract class NegociacaoFormularioDao implements BaseDao<NegociacaoFormulario> {

    @Transaction
    public void inserirCompleto(final Context context, final NegociacaoFormulario object) {
        // The insert comes first because each bloco below takes object.getId() as its parent id.
        inserir(object);

        for (NegociacaoFormularioBloco negociacaoFormularioBloco : object.getNegociacaoFormularioBlocos()) {
            negociacaoFormularioBloco.setNegociacaoFormularioId(object.getId());
            AppDB.get(context).negociacaoFormularioBlocoDao().inserirCompleto(context, negociacaoFormularioBloco);
        }
    }

    @Transaction
    public void inserirCompleto(final Context context, final List<NegociacaoFormulario> objects) {

        // Each form goes through the single-object overload, and @Transaction makes the whole list
        // commit or roll back together.
        for (NegociacaoFormulario negociacaoFormulario : objects) {
            inserirCompleto(context, negociacaoFormulario);
        }
    }

    public NegociacaoFormulario obterCompletoPorId(Context context, Integer id) {

        // The id must exist: a null result from obterPorId is dereferenced on the next line.
        NegociacaoFormulario negociacaoFormulario = obterPorId(id);

        negociacaoFormulario.setNegociacaoFormularioBlocos(AppDB.get(context).negociacaoFormularioBlocoDao().obterPorNegociacaoFormularioIdCompleto(context, negociacaoFormulario.getId()));

        return negociacaoFormulario;
    }

    @Query("SELECT * FROM NEGOCIACAO_FORMULARIO")
    public abstract List<NegociacaoFormulario> obterTodos();

    public NegociacaoFormulario obterComBlocos(Context context, Integer id) {

        NegociacaoFormulario negociacaoFormulario = obterPorId(id);

        negociacaoFormulario.setNegociacaoFormularioBlocos(AppDB.get(context)
                .negociacaoFormularioBlocoDao()
                .obterPorNegociacaoFormularioId(negociacaoFormulario.getId()));

        return negociacaoFormulario;
    }

    @Query("SELECT * FROM NEGOCIACAO_FORMULARIO WHERE id = :id")
    public abstract NegociacaoFormulario obterPorId(Integer id);

    public NegociacaoFormulario obterFormularioCompleto(AppDB appDB, Integer id)
            throws FormularioException.NotFoundException {

        NegociacaoFormulario formulario = obterPorId(id);
        // A missing form becomes a NotFoundException; Objects.toString puts NULL in the message
        // when id itself is null.
        if (formulario == null) {
            throw new FormularioException.NotFoundException(
                    String.format("Formulario ID: %s não encontrado ", Objects.toString(id, "NULL")

                    )
            );
        }

        appDB.negociacaoFormularioBlocoDao().fetchBlocos(formulario);
        appDB.negociacaoFormularioCampoDao().fetchCampo(formulario);
        appDB.negociacaoFormularioCampoItemDao().fetchCampoItem(formulario);
        appDB.negociacaoFormularioCampoArquivoTipoDao().fetchArquivoTipo(formulario);

        return formulario;
    }

    public NegociacaoFormulario obterFormularioComBloco(AppDB appDB, Integer id)
            throws FormularioException.NotFoundException {

        NegociacaoFormulario formulario = obterPorId(id);
        if (formulario == null) {
            throw new FormularioException.NotFoundException(
                    String.format("Formulario ID: %s não encontrado ", Objects.toString(id, "NULL")

                    )
            );
        }

        appDB.negociacaoFormularioBlocoDao().fetchBlocos(formulario);

        return formulario;
    }

    @Query("SELECT * FROM NEGOCIACAO_FORMULARIO WHERE situacao = 'ATIVO' ORDER BY descricao")
    public abstract List<NegociacaoFormulario> obterTodosAtivos();

    public void fetchFormulario(Negociacao negociacao) {
        // Returns without change when there is no negociacao or no form id. An id with no row sets
        // the form to null.
        if (negociacao == null ||
                negociacao.getNegociacaoFormularioId() == null) {
            return;
        }

        negociacao.setNegociacaoFormulario(
                obterPorId(
                        negociacao.getNegociacaoFormularioId()
                )
        );

    }

    /**
     * Returns a form referenced by _formulario_padrao of some EQUIPE_VENDA row. There is no ORDER
     * BY, so the row chosen among several is not fixed, and null is returned when none match.
     */
    @Query("SELECT nf.* FROM NEGOCIACAO_FORMULARIO nf " +
            "INNER JOIN EQUIPE_VENDA ev ON ev._formulario_padrao = nf.id " +
            "LIMIT 1")
    public abstract NegociacaoFormulario obterFormularioPadraoEquipeVenda();
}
