/*
 * Reads and writes form blocks (NegociacaoFormularioBloco) and cascades into their fields through
 * the field DAO obtained from AppDB.get(context). The full insert writes the block first and then
 * each of its fields. The full read loads a form's blocks and fills each block's field list.
 * fetchBlocos only attaches the bare blocks to a form.
 */
package beltatia.com.br.salescall.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Transaction;
import android.content.Context;

import java.util.List;

import beltatia.com.br.salescall.modelo.Negociacao;
import beltatia.com.br.salescall.modelo.NegociacaoFormulario;
import beltatia.com.br.salescall.modelo.NegociacaoFormularioBloco;
import beltatia.com.br.salescall.modelo.NegociacaoFormularioCampo;

@Dao
public abstract class NegociacaoFormularioBlocoDao implements BaseDao<NegociacaoFormularioBloco>
{
	@Transaction
	public void inserirCompleto(Context context, NegociacaoFormularioBloco bloco)
	{
		// The block row is written before the loop, and bloco.getId() is read only after that;
		// each field gets this value as its block reference and is then fully inserted through the
		// field DAO.
		inserir(bloco);

		for (NegociacaoFormularioCampo campo : bloco.getNegociacaoFormularioCampos())
		{
			campo.setNegociacaoFormularioBlocoId(bloco.getId());
			AppDB.get(context).negociacaoFormularioCampoDao()
					.inserirCompleto(context, campo);
		}
	}

	public List<NegociacaoFormularioBloco> obterPorNegociacaoFormularioIdCompleto(Context context, Integer idNegociacaoFormulario)
	{
		// Starts from the plain block query, then runs one full field read per block; with no
		// blocks the empty list comes back unchanged.
		List<NegociacaoFormularioBloco> blocos = obterPorNegociacaoFormularioId(idNegociacaoFormulario);

		for (NegociacaoFormularioBloco bloco : blocos)
		{
			bloco.setNegociacaoFormularioCampos(AppDB.get(context).negociacaoFormularioCampoDao()
					.obterPorNegociacaoFormularioBlocoIdCompleto(context, bloco.getId()));
		}

		return blocos;
	}

	public void fetchBlocos(NegociacaoFormulario formulario)
	{
		// A null form, or a form without an id, is left unchanged.
		if (formulario == null || formulario.getId() == null)
			return;

		// Only the bare blocks are set here; their field lists stay unloaded.
		formulario.setNegociacaoFormularioBlocos(
				obterPorNegociacaoFormularioId(formulario.getId()));
	}

	public void fetchBlocos(Negociacao negociacao)
	{
		if (negociacao == null || negociacao.getNegociacaoFormulario() == null)
			return;

		// Passes the negotiation's form to the form overload; a negotiation without a form is left
		// unchanged.
		fetchBlocos(negociacao.getNegociacaoFormulario());
	}

	@Query("SELECT * FROM NEGOCIACAO_FORMULARIO_BLOCO WHERE id = :id")
	public abstract NegociacaoFormularioBloco obterPorId(Integer id);

	@Query("SELECT * FROM NEGOCIACAO_FORMULARIO_BLOCO WHERE _negociacao_formulario = :idNegociacaoFormulario")
	public abstract List<NegociacaoFormularioBloco> obterPorNegociacaoFormularioId(Integer idNegociacaoFormulario);
}
