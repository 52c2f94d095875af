/*
 * Room DAO for notification messages. It can insert a list of messages in one transaction, read
 * all messages or one by id, and list unread alert messages oldest id first.
 */
package beltatia.com.br.salescall.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Transaction;

import br.com.nx.mobile.library.util.UtilCollection;

import java.util.List;

import beltatia.com.br.salescall.modelo.MensagemNotificacao;

@Dao
public abstract class MensagemNotificacaoDao implements BaseDao<MensagemNotificacao> {

    /**
     * Each message goes through inserir, so all of them commit together inside this transaction.
     */
    @Transaction
    public void inserirComLista(List<MensagemNotificacao> mensagens) {
        for (MensagemNotificacao mensagem : UtilCollection.safeForEach(mensagens)) {
            inserir(mensagem);
        }
    }

    @Query("SELECT * FROM mensagem_notificacao")
    public abstract List<MensagemNotificacao> obterTodos();

    @Query("SELECT * FROM mensagem_notificacao WHERE id = :id")
    public abstract MensagemNotificacao obterPorId(Integer id);

    /**
     * exibir_alerta is stored as text through EBooleanConverter, so the filter compares it with
     * the string 'TRUE'.
     */
    @Query("SELECT * FROM mensagem_notificacao WHERE data_leitura IS NULL AND exibir_alerta = 'TRUE' ORDER BY id ASC")
    public abstract List<MensagemNotificacao> obterTodosNaoLidos();

}
