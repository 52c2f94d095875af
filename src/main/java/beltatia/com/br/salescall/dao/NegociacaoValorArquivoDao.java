/*
 * Handles negociacao_valor_arquivo link rows, each tying a negotiation (_negociacao_local) and a
 * form field to a stored Arquivo. Room implements the @Query methods. The concrete methods call
 * them and then attach related objects fetched through other AppDB DAOs, or write the Arquivo rows
 * before the link rows that point at them. obterParaEnvio selects only links whose Arquivo has no
 * idServidor and fills each file's Base64 text. inserirPreenchidosVincularNegociacao replaces a
 * negotiation's links within one transaction.
 */
package beltatia.com.br.salescall.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Transaction;
import android.content.Context;
import android.util.Log;

import br.com.nx.mobile.library.util.UtilArquivo;
import br.com.nx.mobile.library.util.UtilCollection;
import br.com.nx.mobile.library.util.UtilString;

import java.util.List;
import java.util.UUID;

import beltatia.com.br.salescall.activity.adapter.formulario.INegociavelValor;
import beltatia.com.br.salescall.modelo.Arquivo;
import beltatia.com.br.salescall.modelo.Negociacao;
import beltatia.com.br.salescall.modelo.NegociacaoFormularioCampo;
import beltatia.com.br.salescall.modelo.NegociacaoFormularioCampoArquivoTipo;
import beltatia.com.br.salescall.modelo.NegociacaoValorArquivo;
import beltatia.com.br.salescall.modelo.NegociacaoValorArquivoLista;
import beltatia.com.br.salescall.modelo.ValorArquivo;
import beltatia.com.br.salescall.util.Constantes;

/**
 * Abstract so Room can implement the annotated queries while the helper methods combine them with
 * other DAOs; the single-entity and list inserir come from BaseDao.
 */
@Dao
public abstract class NegociacaoValorArquivoDao implements BaseDao<NegociacaoValorArquivo> {
    @Query("SELECT * FROM negociacao_valor_arquivo where _negociacao_local =:negociacao AND  _negociacao_formulario_campo =:campo")
    public abstract List<NegociacaoValorArquivo> obterParaInicializacao(Long negociacao, Integer campo);
    @Query("SELECT vaar.* FROM NEGOCIACAO_VALOR_ARQUIVO vaar WHERE vaar._negociacao_local = :negociacaoLocalId")
    public abstract List<NegociacaoValorArquivo> obterPorNegociacaoLocalId(Long negociacaoLocalId);

    /**
     * The INNER JOIN drops links whose Arquivo row is missing, and idServidor IS NULL keeps only
     * files that have no server id.
     */
    @Query("SELECT vaar.* FROM NEGOCIACAO_VALOR_ARQUIVO vaar INNER JOIN ARQUIVO ar ON ar.uuid = vaar._arquivo WHERE vaar._negociacao_local = :negociacaoLocalId AND ar.idServidor IS NULL")
    public abstract List<NegociacaoValorArquivo> obterPorNegociacaoLocalIdParaEnvio(Long negociacaoLocalId);

    @Query("DELETE FROM NEGOCIACAO_VALOR_ARQUIVO WHERE _negociacao_local =:negociacaoLocalId")
    public abstract void deletarPorNegociacao(Long negociacaoLocalId);

    /**
     * Loads the link rows for the value's negotiation local id and field id, attaches each one's
     * arquivo type and Arquivo by id, and collects the ValorArquivo each produces. addIfNotNull
     * skips a null criarValorArquivo result, so the list can be shorter than the query result.
     */
    public NegociacaoValorArquivoLista obterParaInicializacao(final AppDB db, final INegociavelValor negociavelValor) {
        final Long negociacao_local = negociavelValor.getNegociacao().getLocalId();
        final Integer campo = negociavelValor.getCampo().getId();

        final List<NegociacaoValorArquivo> resultado = obterParaInicializacao(negociacao_local, campo);

        final NegociacaoValorArquivoLista negociacaoValorLista = new NegociacaoValorArquivoLista(negociavelValor.getNegociacao(),negociavelValor.getCampo());
        for(final NegociacaoValorArquivo nvf : resultado){
            nvf.setupArquivoTipo(db.negociacaoFormularioCampoArquivoTipoDao().obterPorId(nvf.getNegociacaoFormularioCampoArquivoTipoId()));
            nvf.setupArquivo(db.arquivoDao().obterPorId(nvf.getArquivoId()));

            final ValorArquivo valorArquivo = nvf.criarValorArquivo();
            UtilCollection.addIfNotNull(negociacaoValorLista.getValor(), valorArquivo);
        }
        return negociacaoValorLista;
    }

    /**
     * Attaches to each link the given negotiation, its full arquivo type, the Arquivo with its
     * content and the form field, with one lookup per DAO for each row.
     */
    public List<NegociacaoValorArquivo> obterPorNegociacao(final Context context, final Negociacao negociacao) {
        final List<NegociacaoValorArquivo> negociacaoValores = obterPorNegociacaoLocalId(negociacao.getLocalId());
        for (final NegociacaoValorArquivo negociacaoValorArquivo : UtilCollection.safeForEach(negociacaoValores)) {
            negociacaoValorArquivo.setupNegociacao(negociacao);
            negociacaoValorArquivo.setupArquivoTipo(AppDB.get(context).negociacaoFormularioCampoArquivoTipoDao()
                    .obterPorIdCompleto(context, negociacaoValorArquivo.getNegociacaoFormularioCampoArquivoTipoId()));
            negociacaoValorArquivo.setupArquivo(AppDB.get(context).arquivoDao().obterPorIdComArquivo(negociacaoValorArquivo.getArquivoId()));
            negociacaoValorArquivo.setCampo(AppDB.get(context).negociacaoFormularioCampoDao().obterPorId(negociacaoValorArquivo.getNegociacaoFormularioCampoId()));

        }
        return negociacaoValores;
    }

    /**
     * Runs exactly the same steps as obterPorNegociacao.
     */
    public List<NegociacaoValorArquivo> obterCompletoPorNegociacao(final Context context, final Negociacao negociacao) {
        final List<NegociacaoValorArquivo> negociacaoValores = obterPorNegociacaoLocalId(negociacao.getLocalId());
        for (final NegociacaoValorArquivo negociacaoValorArquivo : UtilCollection.safeForEach(negociacaoValores)) {
            negociacaoValorArquivo.setupNegociacao(negociacao);
            negociacaoValorArquivo.setupArquivoTipo(AppDB.get(context).negociacaoFormularioCampoArquivoTipoDao()
                    .obterPorIdCompleto(context, negociacaoValorArquivo.getNegociacaoFormularioCampoArquivoTipoId()));
            negociacaoValorArquivo.setupArquivo(AppDB.get(context).arquivoDao().obterPorIdComArquivo(negociacaoValorArquivo.getArquivoId()));
            negociacaoValorArquivo.setCampo(AppDB.get(context).negociacaoFormularioCampoDao().obterPorId(negociacaoValorArquivo.getNegociacaoFormularioCampoId()));

        }
        return negociacaoValores;
    }

    /**
     * Unlike the two loaders above, negotiation, field and arquivo type are attached as new
     * objects built from the stored ids alone, with no query for their other fields; only the
     * Arquivo is loaded with its content.
     */
    public List<NegociacaoValorArquivo> obterParaEnvio(final Context context, final Negociacao negociacao) {
        final List<NegociacaoValorArquivo> negociacaoValores = obterPorNegociacaoLocalIdParaEnvio(negociacao.getLocalId());
        for (final NegociacaoValorArquivo negociacaoValorArquivo : UtilCollection.safeForEach(negociacaoValores)) {
            negociacaoValorArquivo.setNegociacao(new Negociacao(negociacaoValorArquivo.getNegociacaoLocalId().longValue()));
            negociacaoValorArquivo.setCampo(new NegociacaoFormularioCampo(negociacaoValorArquivo.getNegociacaoFormularioCampoId()));
            negociacaoValorArquivo.setupArquivoTipo(new NegociacaoFormularioCampoArquivoTipo(negociacaoValorArquivo.getNegociacaoFormularioCampoArquivoTipoId()));
            negociacaoValorArquivo.setupArquivo(AppDB.get(context).arquivoDao().obterPorIdComArquivo(negociacaoValorArquivo.getArquivoId()));
            // Each file's Base64 text is filled in here, one item at a time, before the list is
            // returned.
            prepararArquivoEnvio(context, negociacaoValorArquivo.getArquivo());
        }
        return negociacaoValores;
    }

    /**
     * Keeps any Base64 text already present and does nothing when the file does not exist. Any
     * exception, including one from a null arquivo, is logged and swallowed, so that item is
     * returned without Base64 content.
     */
    private void prepararArquivoEnvio(final Context context, final Arquivo arquivo) {
        try {
            if (UtilString.isNotEmpty(arquivo.getArquivoBase64())) return;
            if (UtilArquivo.isFileNotExists(arquivo.getFile())) return;

            arquivo.setArquivoBase64(UtilArquivo.serializarImagem(context, arquivo.getFile()));
        } catch (final Exception exception) {
            Log.e(Constantes.LOG_ERRO(getClass()), exception.getMessage(), exception);
        }
    }

    @Transaction
    public Long[] inserirPreenchidosVincularNegociacao(Context context, Long negociacaoLocalId, List<NegociacaoValorArquivo> valorArquivos) {

        //remover os antigos
        deletarPorNegociacao(negociacaoLocalId);

        //inserir os novos
        for (final NegociacaoValorArquivo v : valorArquivos) {
            // Each arquivo needs a UUID before it is inserted and before setArquivoId below copies it
            // as the foreign key. Otherwise the link row would point at a null key.
            if (v.getArquivo().getUuid() == null) {
                v.getArquivo().setUuid(UUID.randomUUID());
            }
            // The Arquivo row is written before the link that references it, so the link never
            // points at a row that does not exist yet.
            AppDB.get(context).arquivoDao().inserir(v.getArquivo());

            // Every link is tied to the negociacaoLocalId argument, overriding any value it
            // carried before.
            v.setNegociacaoLocalId(negociacaoLocalId);
            v.setArquivoId(v.getArquivo().getUuid());
        }

        // Inserts the whole prepared list through BaseDao's list inserir and returns its result.
        return inserir(valorArquivos);
    }

    /**
     * Removes the negotiation's Arquivo rows through arquivoDao first, then its link rows, as two
     * separate calls with no transaction of their own.
     */
    public void deletarCompletoPorNegociacao(AppDB db, Negociacao negociacao) {
        Long negociacaoLocalId = negociacao.getLocalId();

        db.arquivoDao().deletarPorNegociacao(negociacaoLocalId);
        deletarPorNegociacao(negociacaoLocalId);
    }

    /**
     * Each item is inserted separately with no shared transaction, so a failure midway leaves the
     * earlier items written.
     */
    public void inserir(AppDB db, List<NegociacaoValorArquivo> negociacaoValorArquivos) {
        for (NegociacaoValorArquivo negociacaoValorArquivo : UtilCollection.safeForEach(negociacaoValorArquivos)) {
            inserir(db, negociacaoValorArquivo);
        }
    }

    /**
     * Inserts the Arquivo, passes it to setupArquivo again so that whatever setupArquivo takes
     * from it is read after the insert, then inserts the link row.
     */
    public void inserir(AppDB db, NegociacaoValorArquivo negociacaoValorArquivo) {
        db.arquivoDao().inserir(negociacaoValorArquivo.getArquivo());
        negociacaoValorArquivo.setupArquivo(negociacaoValorArquivo.getArquivo());

        inserir(negociacaoValorArquivo);
    }
}
