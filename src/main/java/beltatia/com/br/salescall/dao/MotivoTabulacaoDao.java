/*
 * Declares read queries on `motivo_tabulacao`, plus concrete helpers built on them. The two
 * "active" helpers fix the situation to `ATIVO` and pass a type description taken from
 * `EMotivoTabulacaoTipo`. `obterCompleto` loads a reason by id, then fills in its type through the
 * type DAO from `AppDB`, then its parent reason if one is set.
 */
package beltatia.com.br.salescall.dao;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;
import android.content.Context;

import br.com.nx.mobile.library.model.enums.ESituacao;

import java.util.List;

import beltatia.com.br.salescall.modelo.MotivoTabulacao;
import beltatia.com.br.salescall.modelo.enums.EMotivoTabulacaoTipo;

/**
 * Dao que manipula a tabela de MotivoTabulacao
 */
@Dao
public abstract class MotivoTabulacaoDao implements BaseDao<MotivoTabulacao> {

    @Query("SELECT * FROM motivo_tabulacao")
    public abstract List<MotivoTabulacao> obterTodos();

    @Query("SELECT * FROM motivo_tabulacao WHERE id = :id")
    public abstract MotivoTabulacao obterPorId(Integer id);

    @Query("SELECT mt.id FROM motivo_tabulacao mt")
    public abstract List<Integer> obterIdsExistentes();

    /**
     * The type is matched by its description text rather than its id, so the description stored in
     * `motivo_tabulacao_tipo` must equal the enum's `getDescricao()` value.
     */
    @Query("SELECT mt.* FROM motivo_tabulacao mt INNER JOIN motivo_tabulacao_tipo mtt ON mtt.id = mt._motivo_tabulacao_tipo WHERE mtt.descricao = :descricaoTipo AND mt.situacao = :situacao")
    public abstract List<MotivoTabulacao> obterPorSituacaoDescricaoMotivoTipo(ESituacao situacao, String descricaoTipo);

    public List<MotivoTabulacao> obterMotivosAgendamentoAtivos() {
        return obterPorSituacaoDescricaoMotivoTipo(ESituacao.ATIVO, EMotivoTabulacaoTipo.AGENDAMENTO.getDescricao());
    }

    public List<MotivoTabulacao> obterMotivosSemAcordoAtivos() {
        return obterPorSituacaoDescricaoMotivoTipo(ESituacao.ATIVO, EMotivoTabulacaoTipo.SEM_ACORDO.getDescricao());
    }

    public MotivoTabulacao obterCompleto(Context context, Integer id) {
        // The type and parent ids read from this row drive the two further lookups below.
        MotivoTabulacao motivoTabulacao = obterPorId(id);

        motivoTabulacao.setMotivoTabulacaoTipo(AppDB.get(context).motivoTabulacaoTipoDao().obterPorId(motivoTabulacao.getMotivoTabulacaoTipoId()));

        // The parent is loaded with plain `obterPorId`, so its own type and parent stay unfilled:
        // only one level is completed.
        if (motivoTabulacao.getMotivotabulacaoPaiId() != null)
            motivoTabulacao.setMotivotabulacaoPai(obterPorId(motivoTabulacao.getMotivotabulacaoPaiId()));

        return motivoTabulacao;
    }

    /**
     * Retorna uma nova instância vazia de LiveData, sem consultar o banco.
     */
    public LiveData<MotivoTabulacao> getLive(Context context, Integer id) {
        return new MutableLiveData<>();
    }
}
