/*
 * Reads file-type rows linked to form fields and attaches them to objects that are already loaded.
 * obterPorIdCompleto returns one row together with its parent field, taken from the field DAO. The
 * fetchArquivoTipo overloads walk from form to blocks to fields and give each field its file
 * types, ordered by sequencia. The walk follows only the blocks and fields already present on the
 * objects, so those must be loaded first.
 */
package beltatia.com.br.salescall.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;
import android.content.Context;

import br.com.nx.mobile.library.util.UtilCollection;

import java.util.List;

import beltatia.com.br.salescall.modelo.NegociacaoFormulario;
import beltatia.com.br.salescall.modelo.NegociacaoFormularioBloco;
import beltatia.com.br.salescall.modelo.NegociacaoFormularioCampo;
import beltatia.com.br.salescall.modelo.NegociacaoFormularioCampoArquivoTipo;

@Dao
public abstract class NegociacaoFormularioCampoArquivoTipoDao implements BaseDao<NegociacaoFormularioCampoArquivoTipo>
{
	@Query("SELECT * FROM NEGOCIACAO_FORMULARIO_CAMPO_ARQUIVO_TIPO WHERE id = :id")
	public abstract NegociacaoFormularioCampoArquivoTipo obterPorId(Integer id);

	public NegociacaoFormularioCampoArquivoTipo obterPorIdCompleto(Context context, Integer id)
	{
		NegociacaoFormularioCampoArquivoTipo arquivoTipo = obterPorId(id);

		// With no row for the id, null comes back and the field DAO is never queried.
		if (arquivoTipo != null)
			arquivoTipo.setNegociacaoFormularioCampo(
					AppDB.get(context).negociacaoFormularioCampoDao()
							.obterPorId(arquivoTipo.getNegociacaoFormularioCampoId()));

		return arquivoTipo;
	}

	public void fetchArquivoTipo(NegociacaoFormularioCampo formularioCampo)
	{
		if (formularioCampo == null || formularioCampo.getId() == null)
			return;

		// Replaces the field's list with a fresh query result, so repeated calls reload the list
		// rather than append to it.
		formularioCampo.setNegociacaoFormularioCampoArquivosTipos(
				obterPorFormularioCampo(formularioCampo.getId()));
	}

	public void fetchArquivoTipo(NegociacaoFormularioBloco formularioBloco)
	{
		if (formularioBloco == null || formularioBloco.getId() == null)
			return;

		// When UtilCollection.isEmpty reports no fields, nothing is queried for this block.
		if (UtilCollection.isEmpty(formularioBloco.getNegociacaoFormularioCampos()))
			return;

		for (NegociacaoFormularioCampo formularioCampo : formularioBloco.getNegociacaoFormularioCampos())
			fetchArquivoTipo(formularioCampo);
	}

	public void fetchArquivoTipo(NegociacaoFormulario formulario)
	{
		// A form without an id is skipped, even if its blocks are loaded.
		if (formulario == null || formulario.getId() == null)
			return;

		if (UtilCollection.isEmpty(formulario.getNegociacaoFormularioBlocos()))
			return;

		for (NegociacaoFormularioBloco formularioBloco : formulario.getNegociacaoFormularioBlocos())
			fetchArquivoTipo(formularioBloco);
	}

	/**
	 * ORDER BY sequencia gives each field its file types in ascending sequence order; a field with
	 * none gets an empty list.
	 */
	@Query("SELECT * FROM NEGOCIACAO_FORMULARIO_CAMPO_ARQUIVO_TIPO WHERE _formulario_negociacao_campo = :formularioCampoId ORDER BY sequencia ASC")
	public abstract List<NegociacaoFormularioCampoArquivoTipo> obterPorFormularioCampo(Integer formularioCampoId);
}
