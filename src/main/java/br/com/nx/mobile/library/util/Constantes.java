/*
 * Holds shared static constants and small helpers: log-prefix builders, HTTP defaults, a
 * notification channel prefix, and nested groups of request codes, file and image settings,
 * animation values, document lengths and work timing. The private constructor keeps the class from
 * being instantiated, so everything is reached statically.
 */
package br.com.nx.mobile.library.util;

import android.content.Context;

import java.util.concurrent.TimeUnit;

/**
 * OBJETIVO: Armazenar constantes gerais referente a aplicação.
 */

public final class Constantes
{
// ****************************************************************************************
// construtor
// ****************************************************************************************
	private Constantes() {}

// ****************************************************************************************
// constantes comuns
// ****************************************************************************************

	/* Métodos para Geração do Log*/
	public static final String LOG_ERRO(Class clazz) { return LOG_ERRO(clazz.getName()); }

	/**
	 * Each Class overload passes the fully qualified class name to the String overload; for a
	 * class a.b.Foo, LOG_INFO(Foo.class) gives "INFO a.b.Foo".
	 */
	public static final String LOG_INFO(Class clazz) { return LOG_INFO(clazz.getName()); }

	public static final String LOG_WARN(Class clazz) { return LOG_WARN(clazz.getName()); }

	public static final String LOG_DEBUG(Class clazz) { return LOG_DEBUG(clazz.getName()); }

	/**
	 * The methods share their names with the String fields below. Inside these bodies the bare
	 * name refers to the field, so LOG_ERRO("falha") gives "ERRO falha" with one space between.
	 */
	public static final String LOG_ERRO(String menssage) { return LOG_ERRO + " " + menssage; }

	public static final String LOG_INFO(String menssage) { return LOG_INFO + " " + menssage; }

	public static final String LOG_WARN(String menssage) { return LOG_WARN + " " + menssage; }

	public static final String LOG_DEBUG(String menssage) { return LOG_DEBUG + " " + menssage; }

    public static final String LOG_ERRO = "ERRO";
    public static final String LOG_WARN = "WARN";
    public static final String LOG_INFO = "INFO";
    public static final String LOG_DEBUG = "DEBUG";
    /**
     * LOG_JSON has no builder method, unlike the four levels above.
     */
    public static final String LOG_JSON = "JSON";

    /* Configurações globais de http */
    public static final String DEFAULT_CHARSET = "UTF-8";
	public static final String HTTP_HEADER_CONTENT_TYPE = "application/json";
    public static final String HTTP_HEADER_ACCEPT = "application/json";

	/* Configurações globais de notificações */
    public static final String NOTIFICATION_CHANNEL_ID_PREFIX = "NOTIFI_CHANNEL_";

	/**
	 * The four codes have distinct values, so a handler that receives one can tell which of the
	 * four it is.
	 */
	public static final class REQUEST_CODES
	{
		public static final int CAMERA = 100;
		public static final int GALERIA = 200;
		public static final int POSICIONAMENTO = 300;
		public static final int ASSINATURA = 400;
	}

	public static final class FRAGMENT_ADAPTER
	{
		public static final int EMPTY = 0;
	}

	public static final class ARQUIVO
	{
		public static final int MAX_IMAGE_DIMENSION = 1200;
		public static final int QUALITY_IMAGE = 80;
		public static final String EXTENSAO_IMAGEM = ".jpg";
		public static final String PREFIXO_IMAGEM = "JPEG_";
		public static final String EXTENSAO_ASSINATURA = ".jpg";
		public static final String PREFIXO_ASSINATURA = "ASS_";

		/**
		 * The authority is built from the running package name; for a package com.exemplo it gives
		 * "com.exemplo.fileprovider".
		 */
		public static final String getFileProvider(Context ctx)
		{ return ctx.getPackageName() + ".fileprovider"; }
	}

	public static final class ANIMATION
	{
		public static final int FAB_MAIN_ROTATION = 130;
		public static final int FAB_TRANSLATION_Y = 30;
	}

	public static final int TAMANHO_CNPJ = 14;
	public static final int TAMANHO_CPF = 11;
	public static final int TAMANHO_CEP = 8;

	/**
	 * A duration of zero that is read together with the SECONDS unit on the next line.
	 */
	public static final long WORK_KEEP_RESULT_DURATION = 0;
	public static final TimeUnit WORK_KEEP_RESULT_TIME_UNIT = TimeUnit.SECONDS;

	/**
	 * Gives only a unit; this class has no matching interval-length constant.
	 */
	public static final TimeUnit WORK_INTERVAL_TIME_UNIT = TimeUnit.MINUTES;
}
