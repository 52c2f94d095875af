/*
 * Keeps one private SharedPreferences file behind a process-wide singleton, and reads and writes
 * values keyed by the name() of any enum that implements Key. Every put and remove goes through
 * doEdit and doCommit. A single write opens an editor and commits it at once. Between edit() and
 * commit(), writes collect in one shared editor and are stored together. Dates and enums are
 * stored as strings. The session helpers at the end combine the LOGADO flag with the
 * DATA_HORA_LOGOFF date to decide whether a login is still valid.
 */
package br.com.nx.mobile.library.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import br.com.nx.mobile.library.model.enums.EFormatoData;

import java.util.Calendar;

/**
 * OBJETIVO: Responsável por conter métodos common para manipulação do {@link SharedPreferences}.
 */

public class AppPreferences
{
// ****************************************************************************************
// constantes
// ****************************************************************************************
	private static final String SETTINGS_NAME = "preference_config";

// ****************************************************************************************
// atributos
// ****************************************************************************************
	private static AppPreferences instance;
	/**
	 * Opened once in the constructor and kept for the life of the singleton; every read goes
	 * straight to it.
	 */
	private SharedPreferences mPref;
	/**
	 * Editor shared by all writes; it is null when nothing is pending, so doEdit knows to open a
	 * fresh one.
	 */
	private SharedPreferences.Editor mEditor;
	/**
	 * True between edit() and commit(); while it is set, doCommit leaves changes in mEditor
	 * instead of writing them.
	 */
	private boolean mBulkUpdate = false;

// ****************************************************************************************
// construtor
// ****************************************************************************************
	private AppPreferences(Context context)
	{
		this.mPref = context.getSharedPreferences(SETTINGS_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Synchronized so two threads can't both see a null instance and build two objects. Only the
	 * first call's context is used, reduced to its application context; later calls ignore ctx.
	 */
	public static synchronized AppPreferences get(Context ctx)
	{
		if(instance == null)
			instance = new AppPreferences(ctx.getApplicationContext());

		return instance;
	}

// ****************************************************************************************
// gets/puts
// ****************************************************************************************
	public String getString(Enum<? extends Key> key, String defValue)
	{
		// Values are stored under the constant's name() alone. Constants with the same name in
		// different Key enums therefore share one entry, and renaming a constant leaves its stored
		// value unreachable.
		return this.mPref.getString(key.name(), defValue);
	}

	public String getString(Enum<? extends Key> key)
	{
		return getString(key, "");
	}

	public void put(Enum<? extends Key> key, String value)
	{
		// Inside a batch, doEdit reuses the editor from edit() and doCommit skips the write, so
		// the value is stored only on commit().
		doEdit();
		this.mEditor.putString(key.name(), value);
		doCommit();
	}

	public String getDateString(Enum<? extends Key> key, String defValue)
	{
		return this.mPref.getString(key.name(), defValue);
	}

	public String getDateString(Enum<? extends Key> key)
	{
		// Unlike getString, a missing key yields "-" here rather than an empty string.
		return getDateString(key, "-");
	}

	public Calendar getDate(Enum<? extends Key> key)
	{
		// Only text that passes UtilString.isNotEmpty is parsed, using the same
		// BRASILEIRO_DATA_HORA pattern that put(key, Calendar) writes, so a date round-trips as
		// text; otherwise null is returned.
		String dataString = this.mPref.getString(key.name(), null);
		if(UtilString.isNotEmpty(dataString))
			return UtilData.toCalendar(dataString, EFormatoData.BRASILEIRO_DATA_HORA);
		else
			return null;
	}

	public void put(Enum<? extends Key> key, Calendar date)
	{
		doEdit();
		this.mEditor.putString(key.name(), UtilData.toString(date, EFormatoData.BRASILEIRO_DATA_HORA));
		doCommit();
	}

	public int getInt(Enum<? extends Key> key)
	{
		return getInt(key, 0);
	}

	public int getInt(Enum<? extends Key> key, int defValue)
	{
		return this.mPref.getInt(key.name(), defValue);
	}

	public void put(Enum<? extends Key> key, int value)
	{
		doEdit();
		this.mEditor.putInt(key.name(), value);
		doCommit();
	}

	public void put(Enum<? extends Key> key, Integer value)
	{
		doEdit();
		// A null Integer is stored as 0, so a later read can't tell null from a stored 0.
		this.mEditor.putInt(key.name(), value != null ? value : 0);
		doCommit();
	}

	public long getLong(Enum<? extends Key> key)
	{
		return getLong(key, 0);
	}

	public long getLong(Enum<? extends Key> key, long defValue)
	{
		return this.mPref.getLong(key.name(), defValue);
	}

	public void put(Enum<? extends Key> key, long value)
	{
		doEdit();
		this.mEditor.putLong(key.name(), value);
		doCommit();
	}

	public float getFloat(Enum<? extends Key> key)
	{
		return getFloat(key, 0);
	}

	public float getFloat(Enum<? extends Key> key, float defValue)
	{
		return this.mPref.getFloat(key.name(), defValue);
	}

	public void put(Enum<? extends Key> key, float value)
	{
		doEdit();
		this.mEditor.putFloat(key.name(), value);
		doCommit();
	}

	public void put(Enum<? extends Key> key, Float value)
	{
		doEdit();
		// Same rule as the Integer overload: null becomes 0f.
		this.mEditor.putFloat(key.name(), value != null ? value : 0f);
		doCommit();
	}

	public boolean getBoolean(Enum<? extends Key> key, boolean defValue)
	{
		return this.mPref.getBoolean(key.name(), defValue);
	}

	public boolean getBoolean(Enum<? extends Key> key)
	{
		return getBoolean(key, false);
	}

	public void put(Enum<? extends Key> key, boolean value)
	{
		doEdit();
		this.mEditor.putBoolean(key.name(), value);
		doCommit();
	}

	public void put(Enum<? extends Key> key, Enum value)
	{
		doEdit();
		// Stored as the constant's name(), which getEnum matches back without regard to case.
		this.mEditor.putString(key.name(), value.name());
		doCommit();
	}

	public <E extends Enum> E getEnum(Enum<? extends Key> key, Class<E> tClass)
	{
		// An absent key reads as "", so it matches no constant and returns null. Matching uses
		// name() and ignores case.
		String valor = getString(key);
		for (E e : tClass.getEnumConstants())
		{
			if (e.name().equalsIgnoreCase(valor))
				return e;
		}

		return null;
	}

	public <E extends Enum> E getEnum(Enum<? extends Key> key, E defaultValue)
	{
		String valor = getString(key);
		// An empty or absent value gives defaultValue, but a stored name that matches no constant
		// of that enum gives null, not the default.
		if(TextUtils.isEmpty(valor))
			return defaultValue;
		else
		{
			// getDeclaringClass rather than getClass, so a constant with its own body still leads
			// to the enum type whose constants are searched.
			Class<E> tClass = defaultValue.getDeclaringClass();
			for(E e : tClass.getEnumConstants())
			{
				if(e.name().equalsIgnoreCase(valor))
					return e;
			}
		}

		return null;
	}

// ****************************************************************************************
// remove
// ****************************************************************************************
	public void remove(Enum<? extends Key>... keys)
	{
		// All keys go through one editor and one commit, so a multi-key remove is stored together,
		// or joins the batch if edit() is active.
		doEdit();
		for (Enum<? extends Key> key : keys)
			this.mEditor.remove(key.name());
		doCommit();
	}

	public void clear()
	{
		// The push token is read before clearing and written back afterwards, so it is the one key
		// that survives clear(). If none was stored, the key now holds an empty string.
		String tokenPushNotification =  getTokenPushNotification();
		doEdit();
		this.mEditor.clear();
		doCommit();
		put(DefautKey.TOKEN_PUSH_NOTIFICATION, tokenPushNotification);
	}

// ****************************************************************************************
// contains
// ****************************************************************************************
	public boolean containsKey(Enum<? extends Key> key)
	{
		return this.mPref.contains(key.name());
	}

	public boolean notContainsKey(Enum<? extends Key> key)
	{
		return !containsKey(key);
	}

// ****************************************************************************************
// tratamento de commit
// ****************************************************************************************
	public void edit()
	{
		// Starts a batch. The following puts and removes share this editor and are not stored
		// until commit(), and reads through mPref don't see them before then.
		mBulkUpdate = true;
		mEditor = mPref.edit();
	}

	public void commit()
	{
		mBulkUpdate = false;
		// commit() writes the whole batch synchronously and blocks until it is stored.
		mEditor.commit();
		mEditor = null;
	}

// ****************************************************************************************
// metodos privados
// ****************************************************************************************
	private void doEdit()
	{
		// Outside a batch, an editor is opened only if none is pending; inside a batch, the one
		// from edit() is used.
		if (!mBulkUpdate && mEditor == null)
			mEditor = mPref.edit();
	}

	private void doCommit()
	{
		// Inside a batch nothing is written here; commit() writes everything later.
		if (!mBulkUpdate && mEditor != null)
		{
			mEditor.commit();
			mEditor = null;
		}
	}

// ****************************************************************************************
// keys
// ****************************************************************************************
	public enum DefautKey implements Key
	{
		DATA_HORA_LOGOFF,
		LOGIN,
		ID_USUARIO,
		NOME_USUARIO,
		ID_AGENTE_AUTORIZADO,
		LOGADO,
		STATUS_SINC_PACOTE,
		VERSAO_PACOTE,
		DATA_ULTIMA_ATUALIZACAO,
		DATA_ATT_PACOTE_PENDENTE,
		TOKEN_PUSH_NOTIFICATION,
		ATIVAR_VIBRAR_NOTIFICACAO,
		ATIVAR_SOM_NOTIFICACAO,
        ID_NIVEL_GRUPO
	}

	public interface Key{}

// ****************************************************************************************
// metodos publicos
// ****************************************************************************************

	public boolean isLogado() { return this.getBoolean(DefautKey.LOGADO); }

	public boolean isSessaoExpirada()
	{
		Calendar horaLogoff = getDate(DefautKey.DATA_HORA_LOGOFF);
		Calendar horaAtual = Calendar.getInstance();
		// Expired only when a logoff time is stored and the current time is past it. A logoff at
		// 10:00 checked at 10:01 gives true; no stored date gives false.
		if(horaLogoff != null && horaAtual.getTimeInMillis() > horaLogoff.getTimeInMillis())
			return true;
		else
			return false;
	}

	/**
	 * Valid requires LOGADO true and no passed logoff time. After resetarCamposDefaultLogoff
	 * removes both keys, isLogado reads false.
	 */
	public boolean isSessaoValida() { return isLogado() && !isSessaoExpirada(); }

	public void resetarCamposDefaultLogoff() { this.remove(DefautKey.LOGADO, DefautKey.DATA_HORA_LOGOFF); }

	public Float getVersaoPacote() { return this.getFloat(DefautKey.VERSAO_PACOTE); }

	public String getLogin() { return this.getString(DefautKey.LOGIN); }

	/**
	 * Boxes the primitive from getInt, which defaults to 0, so the result is never null.
	 */
	public Integer getIdUsuario() { return this.getInt(DefautKey.ID_USUARIO); }

	public String getNomeUsuario() { return this.getString(DefautKey.NOME_USUARIO); }

	public String getTokenPushNotification() { return this.getString(DefautKey.TOKEN_PUSH_NOTIFICATION); }

}
