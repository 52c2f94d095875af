/*
 * Data access for NegociacaoValorData rows, each tied to a negotiation by its local id and to a
 * form field. Three annotated queries supply the raw reads and a bulk delete, and Room provides
 * their bodies. The concrete helpers build on obterPorNegociacaoLocalId to attach each loaded row
 * either to the caller's Negociacao, to that plus its form field loaded through AppDB, or to stub
 * objects built only from the stored ids. Inserting goes through the inherited inserir after
 * dropping entries with no value.
 */
package beltatia.com.br.salescall.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;
import android.content.Context;

import br.com.nx.mobile.library.util.UtilCollection;

import java.util.ArrayList;
import java.util.List;

import beltatia.com.br.salescall.activity.adapter.formulario.INegociavelValor;
import beltatia.com.br.salescall.modelo.Negociacao;
import beltatia.com.br.salescall.modelo.NegociacaoFormularioCampo;
import beltatia.com.br.salescall.modelo.NegociacaoValorData;

@Dao
public abstract class NegociacaoValorDataDao implements BaseDao<NegociacaoValorData> {
	
	@Query("SELECT * FROM NEGOCIACAO_VALOR_DATA WHERE _negociacao_local = :negociacaoLocalId")
	public abstract List<NegociacaoValorData> obterPorNegociacaoLocalId(Long negociacaoLocalId);

	@Query("DELETE FROM negociacao_valor_data WHERE _negociacao_local =:negociacaoLocalId")
	public abstract void deletarPorNegociacao(Long negociacaoLocalId);

	@Query("SELECT * FROM negociacao_valor_data where _negociacao_local =:negociacao AND  _negociacao_formulario_campo =:campo")
	public abstract NegociacaoValorData obterParaInicializacao(Long negociacao, Integer campo);

	/**
	 * Takes both ids from the item's negotiation and field, so item, its negotiation and its field
	 * must all be non-null.
	 */
	public NegociacaoValorData obterParaInicializacao(INegociavelValor item) {
		return obterParaInicializacao(item.getNegociacao().getLocalId(), item.getCampo().getId());
	}

	public List<NegociacaoValorData> obterPorNegociacao(Negociacao negociacao) {
		List<NegociacaoValorData> lista = obterPorNegociacaoLocalId(negociacao.getLocalId());
		for (NegociacaoValorData item : UtilCollection.safeForEach(lista)) {
			item.setupNegociacao(negociacao);
		}
		return lista;
	}

	/**
	 * Runs one extra field lookup per loaded row through AppDB, so cost grows with the number of
	 * rows.
	 */
	public List<NegociacaoValorData> obterCompletoPorNegociacao(Context context, Negociacao negociacao) {
		List<NegociacaoValorData> lista = obterPorNegociacaoLocalId(negociacao.getLocalId());
		for (NegociacaoValorData item : UtilCollection.safeForEach(lista)) {
			item.setupNegociacao(negociacao);
			item.setCampo(AppDB.get(context).negociacaoFormularioCampoDao().obterPorId(item.getNegociacaoFormularioCampoId()));
		}
		return lista;
	}

	/**
	 * Attaches new objects built only from the stored ids instead of the caller's negociacao, so
	 * each item carries just the keys.
	 */
	public List<NegociacaoValorData> obterParaEnvio(Context context, Negociacao negociacao) {
		List<NegociacaoValorData> lista = obterPorNegociacaoLocalId(negociacao.getLocalId());
		for (NegociacaoValorData item : UtilCollection.safeForEach(lista)) {
			item.setupNegociacao(new Negociacao(item.getNegociacaoLocalId()));
			item.setupCampo(new NegociacaoFormularioCampo(item.getNegociacaoFormularioCampoId()));
		}
		return lista;
	}

	/**
	 * Drops entries whose valor is null and stamps the given negotiation id on the rest before
	 * inserting; e.g. three entries with one null value insert two rows and return two ids. lista
	 * itself must not be null, since it is iterated directly.
	 */
	public Long[] inserirPreenchidosVincularNegociacao(Long negociacaoLocalId, List<NegociacaoValorData> lista) {
		List<NegociacaoValorData> listaFinal = new ArrayList<>();
		for (NegociacaoValorData data : lista ) {
			if (data.getValor() != null) {
				data.setNegociacaoLocalId(negociacaoLocalId);
				listaFinal.add(data);
			}
		}
		return inserir(listaFinal);
	}
}
