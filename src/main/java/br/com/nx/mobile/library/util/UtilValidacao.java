/*
 * Static checks for Brazilian form input: postal code length, landline and mobile phone shapes,
 * dates, card expiry, e-mail, CPF and CNPJ check digits, minimum age, and numeric comparisons.
 * Most string checks first strip the mask with UtilMask.unmask and then accept an empty result, so
 * these can be run on optional fields. The checks for e-mail, CPF, CNPJ and the formatted date
 * check do not accept empty input. EditText overloads read the widget text and delegate to the
 * String versions, and each isNot method negates its positive counterpart. The class keeps no
 * state, and its regex patterns are compiled again on each call.
 */
package br.com.nx.mobile.library.util;

import android.util.Log;
import android.widget.EditText;
import android.widget.Spinner;

import br.com.nx.mobile.library.exception.ConversaoException;
import br.com.nx.mobile.library.model.enums.EFormatoData;
import br.com.nx.mobile.library.util.mascaras.UtilMask;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.InputMismatchException;
import java.util.regex.Pattern;

/**
 * Final class with a private constructor, so its methods are only reached statically.
 */
public final class UtilValidacao {
	
	/**
	 * Pattern for SimpleDateFormat when parsing the masked expiry text, such as "05/2030".
	 */
	private static final String FORMATO_DATA_CARTAO = "MM/yyyy";
	private static final String EMAIL_PATTERN = "^[\\w-]+(\\.[\\w-]+)*@([\\w-]+\\.)+[a-zA-Z]{2,7}$";
	/**
	 * Unmasked ddMMyyyy: day 01-31, month 01-12, year 1000-2999; each field is checked only
	 * against its own range.
	 */
	private static final String DATA_PATTERN = "^(0[1-9]|[12][0-9]|3[01])(0[1-9]|1[012])[12][0-9]{3}$";
	/**
	 * Unmasked MMyyyy with month 01-12 and a year from 2000 to 9999.
	 */
	private static final String DATA_CARTAO_PATTERN = "^(0[1-9]|1[012])[2-9][0-9]{3}$";
	/**
	 * Ten digits: an area code whose two digits are each 1-9, a first digit 1-5, then seven
	 * digits, as in 1132345678.
	 */
	private static final String TELEFONE_FIXO_PATTERN = "^([1-9]{2})([1-5]{1})([0-9]{7})$";
	/**
	 * Same ten-digit shape as the landline pattern.
	 */
	private static final String TELEFONE_MOVEL_OITO_DIGITOS_PATTERN = "^([1-9]{2})([1-5]{1})([0-9]{7})$";
	/**
	 * Eleven digits: an area code, a 9, then eight digits, as in 11987654321.
	 */
	private static final String TELEFONE_MOVEL_NOVE_DIGITOS_PATTERN = "^([1-9]{2})([9]{1})([0-9]{8})$";
	/**
	 * Unmasked HHmm from 0000 to 2359.
	 */
	private static final String HORA_PATTERN = "^([01][0-9]|2[0-3])([0-5][0-9])$";
	
	/**
	 * Optional field: an empty EditText passes, and otherwise the text must pass isCep.
	 */
	public static boolean isCepNaoObrigatorio(EditText editText){
		boolean retorno = true;
		
		if(UtilString.isNotEmpty(editText)){
			retorno = UtilValidacao.isCep(editText);
		}
		
		return retorno;
	}
	
	public static boolean isNotCepNaoObrigatorio(EditText editText){
		return !isCepNaoObrigatorio(editText);
	}
	
	public static  boolean isCep(EditText editText){
		return isCep(editText.getText().toString());
	}

	/**
	 * The only rule is that the unmasked length equals Constantes.TAMANHO_CEP; an empty result is
	 * accepted.
	 */
	public static boolean isCep(String cep){
		boolean retorno = true;
		
		cep = UtilMask.unmask(cep);
		if(UtilString.isEmpty(cep)){
			return true;
		} else if(cep.length() != Constantes.TAMANHO_CEP){
			return false;
		}
		
		return retorno;
	}
	
	public static boolean isNotCep(String cep){
		return !isCep(cep);
	}
	
	public static boolean isTelefone(EditText editText){
		return isTelefone(editText.getText().toString());
	}
	
	/**
	 * Accepts text matching any of the three phone patterns, landline or mobile.
	 */
	public static boolean isTelefone(String telefone){
		// Removendo a mascara
		telefone = UtilMask.unmask(telefone);
		if(UtilString.isEmpty(telefone)){
			return true;
		}
		
		// Yields false only when none of the three patterns match.
		return (!Pattern.compile(TELEFONE_FIXO_PATTERN).matcher(telefone).find() 
				&& !Pattern.compile(TELEFONE_MOVEL_OITO_DIGITOS_PATTERN).matcher(telefone).find() 
				&& !Pattern.compile(TELEFONE_MOVEL_NOVE_DIGITOS_PATTERN).matcher(telefone).find()) ? false : true;
	}
	
	public static boolean isNotTelefone(String telefone){
		return !isTelefone(telefone);
	}
	
	/**
	 * Accepts only the ten-digit landline shape, or empty input.
	 */
	public static boolean isTelefoneFixo(String telefone){
		final Pattern VALIDACAO_TELEFONE_FIXO = Pattern.compile(TELEFONE_FIXO_PATTERN);
		String telefoneSemMascara = UtilMask.unmask(telefone);
		
		return (UtilString.isEmpty(telefoneSemMascara) 
				|| VALIDACAO_TELEFONE_FIXO.matcher(telefoneSemMascara).find()) ? true : false;
	}
	
	public static boolean isNotTelefoneFixo(String telefone){
		return !isTelefoneFixo(telefone);
	}
	
	public static boolean isTelefoneCelular(EditText editText){
		return isTelefoneCelular(editText.getText().toString());
	}
	/**
	 * Accepts either the ten-digit shape or the eleven-digit shape starting with 9 after the area
	 * code, or empty input.
	 */
	public static boolean isTelefoneCelular(String telefone){
		final Pattern VALIDACAO_CELULAR_OITO_DIGITOS = Pattern.compile(TELEFONE_MOVEL_OITO_DIGITOS_PATTERN);
		final Pattern VALIDACAO_TELEFONE_CELULAR = Pattern.compile(TELEFONE_MOVEL_NOVE_DIGITOS_PATTERN);
		String telefoneSemMascara = UtilMask.unmask(telefone);
		
		return (UtilString.isEmpty(telefoneSemMascara) 
				|| VALIDACAO_CELULAR_OITO_DIGITOS.matcher(telefoneSemMascara).find() 
				|| VALIDACAO_TELEFONE_CELULAR.matcher(telefoneSemMascara).find()) ? true : false;
	
	}
	
	public static boolean isNotTelefoneCelular(String telefone){
		return !isTelefoneCelular(telefone);
	}
	
	public static boolean isData(String data){
		
		final Pattern DATA_VALIDA = Pattern.compile(DATA_PATTERN);
		data = UtilMask.unmask(data);
		if(UtilString.isEmpty(data)){
			return true;
		}
		
		return DATA_VALIDA.matcher(data).find();
	}
	
	public static boolean isNotData(String data){
		return !isData(data);
	}
	
	/**
	 * Unlike the String overload, empty text is invalid here; a ConversaoException from
	 * UtilData.toCalendarThrowable marks an unparseable date.
	 */
	public static boolean isData(EditText editText, EFormatoData formato){
		if(UtilString.isNotEmpty(editText.getText().toString())){
			try{
				UtilData.toCalendarThrowable(editText.getText().toString(), formato);
				return true;
			} catch (ConversaoException ex){
				return false;	
			}
		}
		
		return false;
	}
	
	public static boolean isNotData(EditText editText, EFormatoData formato){
		return !isData(editText, formato);
	}
	
	public static boolean isDataMenorAgora(EditText data, EFormatoData formato) {
		return isDataMenorAgora(UtilData.toCalendar(data.getText().toString(), formato));
	}
	
	/**
	 * Compares against the Calendar returned by UtilData.getCalendarInstance.
	 */
	public static boolean isDataMenorAgora(Calendar dataIdade) {
		return isDataAnteriorData(dataIdade, UtilData.getCalendarInstance());
	}
	
	public static boolean isDataAnteriorData(Calendar data, Calendar comparacao){
		// Strict comparison, so two equal instants give false.
		return data.before(comparacao);
	}

	public static boolean isEmail(EditText editText){
		return isEmail(editText.getText().toString());
	}
	
	/**
	 * An empty string does not match the pattern, so it is rejected here; use
	 * isEmailNaoObrigatorio for optional fields.
	 */
	public static boolean isEmail(String email){
		Pattern EMAIL_VALIDO = Pattern.compile(EMAIL_PATTERN);
		return EMAIL_VALIDO.matcher(email).find();
	}
	
	/**
	 * An empty field passes, and otherwise the text must be a valid e-mail.
	 */
	public static boolean isEmailNaoObrigatorio(EditText editText){
		boolean retorno = true;
		
		if(UtilString.isNotEmpty(editText)){
			retorno = UtilValidacao.isEmail(editText);
		}
		
		return retorno;
	}
	
	public static boolean isNotEmailNaoObrigatorio(EditText editText){
		return !isEmailNaoObrigatorio(editText);
	}
	
	public static boolean isNotEmail(String email){
		return !isEmail(email);
	}
	
	/**
	 * Two stages: the unmasked digits must match the MMyyyy pattern, then the masked text is
	 * parsed as MM/yyyy and compared with the current month.
	 */
	public static boolean isDataCartao(String data) {
		final Pattern DATA_VALIDA = Pattern.compile(DATA_CARTAO_PATTERN);
		String dataSemMascara = UtilMask.unmask(data);
		if (UtilString.isEmpty(dataSemMascara)) {
			return true;
		} 
		
		// If the masked text is not in MM/yyyy form, even with valid digits, parse throws and the
		// method returns false.
		if(DATA_VALIDA.matcher(dataSemMascara).find()){
			try {
				Calendar validade = Calendar.getInstance();
				SimpleDateFormat formatador = new SimpleDateFormat(UtilValidacao.FORMATO_DATA_CARTAO);
				// A data original (com mascara) e interpretada no formato MM/yyyy
				validade.setTime(formatador.parse(data));
				Calendar hoje = Calendar.getInstance();
				// Any later year is still valid.
				if (hoje.get(Calendar.YEAR) < validade.get(Calendar.YEAR)) {
					return true;
				}
				// In the current year, the expiry month may equal the current month or come later.
				if (hoje.get(Calendar.YEAR) == validade.get(Calendar.YEAR)
						&& hoje.get(Calendar.MONTH) <= validade.get(Calendar.MONTH)) {
					return true;
				}
				
			} catch (ParseException pe) {
				Log.e("WARN", "Erro ao notificarAtualizacao data cartao.");
				return false;
			}
		} else {
			return false;
		}
		
		// Reached when the text parsed but the expiry month is already past.
		return false;
	}
	
	public static boolean isNotDataCartao(String data){
		return !isDataCartao(data);
	}
	
	/**
	 * A document is accepted if its check digits are valid as either a CPF or a CNPJ.
	 */
	public static boolean isCpfCnpj(String doc){
		return (isCpf(doc) || isCnpj(doc));
	}
	
	public static boolean isHora(String hora){
		final Pattern VALIDA_HORA = Pattern.compile(HORA_PATTERN);
		hora = UtilMask.unmask(hora);
		// The null check here runs after unmasking, and an empty value counts as valid.
		if(hora == null || hora.isEmpty()){
			return true;
		}
		
		return VALIDA_HORA.matcher(hora).find();
		
	}
	
	public static boolean isNotCpfCnpj(String doc){
		return !isCpfCnpj(doc);
	}
	
	/**
	 * Both bounds are inclusive and the length comes from UtilString.count; with minimum 3 and
	 * maximum 5, a length of 5 passes and 6 fails.
	 */
	public static boolean isTamanhoValido(String string, int minimo, int maximo){
		int tamanho = UtilString.count(string);
		return (tamanho >= minimo && tamanho <= maximo);
	}

	public static boolean isNotTamanhoValido(String string, int minimo, int maximo){
		return !isTamanhoValido(string, minimo, maximo);
	}

	public static boolean isCpf(String strCPF) {
		
		strCPF = UtilMask.unmask(strCPF);
		
		// Strings of one repeated digit are rejected here because they would otherwise pass the
		// check-digit arithmetic: for digit d, both sums leave remainder 11 - d, so each computed
		// digit is d.
		if ((strCPF.length() != Constantes.TAMANHO_CPF) || strCPF.equals("00000000000") 
				|| strCPF.equals("11111111111") 
				|| strCPF.equals("22222222222") 
				|| strCPF.equals("33333333333") 
				|| strCPF.equals("44444444444")
				|| strCPF.equals("55555555555") 
				|| strCPF.equals("66666666666")
				|| strCPF.equals("77777777777") 
				|| strCPF.equals("88888888888") 
				|| strCPF.equals("99999999999")) {
			
			return (false);
		}
		
		try {
			char dig10, dig11;
			int sm, i, r, num, peso;

			// 1o. Digito
			sm = 0;
			// The first check digit weights the first nine digits from 10 down to 2.
			peso = 10;
			for (i = 0; i < 9; i++) {
				// Subtracting 48, the code for '0', turns an ASCII digit into its value.
				num = strCPF.charAt(i) - 48; 
				sm = sm + (num * peso);
				peso = peso - 1;
			}
			
			// A sum of 100 gives 100 % 11 = 1 and r = 10, which maps to '0'; a sum of 95 gives
			// remainder 7 and r = 4, so '4'.
			r = 11 - (sm % 11);
			if ((r == 10) || (r == 11)) {
				dig10 = '0';
			} else {
				dig10 = (char) (r + 48); // converte no respectivo caractere numerico
			}
			
			// 2o. Digito
			sm = 0;
			// The second check digit weights the first ten digits, including the first check
			// digit, from 11 down to 2.
			peso = 11;
			for (i = 0; i < 10; i++) {
				num = strCPF.charAt(i) - 48;
				sm = sm + (num * peso);
				peso = peso - 1;
			}
			
			r = 11 - (sm % 11);
			if ((r == 10) || (r == 11)) {
				dig11 = '0';
			} else {
				dig11 = (char) (r + 48);
			}
			
			// Verifica se os digitos calculados conferem com os digitos
			// informados.
			if ((dig10 == strCPF.charAt(9)) && (dig11 == strCPF.charAt(10))) {
				return (true);
			} else {
				return (false);
			}
		} catch (InputMismatchException erro) {
			return (false);
		}
	}
	
	public static boolean isNotCpf(String cpf){
		return !isCpf(cpf);
	}

	public static boolean isCnpj(String strCNPJ) {

		strCNPJ = UtilMask.unmask(strCNPJ);

		// As with the CPF, strings of one repeated digit and strings of the wrong length are
		// rejected before any arithmetic.
		if ((strCNPJ.length() != Constantes.TAMANHO_CNPJ) || strCNPJ.equals("00000000000000") 
				|| strCNPJ.equals("11111111111111") 
				|| strCNPJ.equals("22222222222222") 
				|| strCNPJ.equals("33333333333333")
				|| strCNPJ.equals("44444444444444") 
				|| strCNPJ.equals("55555555555555") 
				|| strCNPJ.equals("66666666666666")
				|| strCNPJ.equals("77777777777777") 
				|| strCNPJ.equals("88888888888888") 
				|| strCNPJ.equals("99999999999999")) {
			
			return (false);
		}

		try {

			char dig13, dig14;
			int sm, i, r, num, peso;

			// 1o Digito
			sm = 0;
			// Weights start at 2 on the rightmost of the first twelve digits and rise to 9 before
			// wrapping to 2, so positions 11..0 get 2,3,4,5,6,7,8,9,2,3,4,5.
			peso = 2;
			
			for (i = 11; i >= 0; i--) {
				
				num = strCNPJ.charAt(i) - 48; 
				sm = sm + (num * peso);
				peso = peso + 1;
				
				if (peso == 10) {
					peso = 2;
				}
			}
			
			// Remainder 0 or 1 yields '0', and otherwise the digit is 11 - r; a sum of 101 gives r
			// = 2 and digit '9'.
			r = sm % 11;
			if ((r == 0) || (r == 1)) {
				dig13 = '0';
			} else {
				dig13 = (char) ((11 - r) + 48);
			}

			// 2o Digito
			sm = 0;
			peso = 2;
			// The second pass covers thirteen digits, including the first check digit at position
			// 12, with weights again starting at 2.
			for (i = 12; i >= 0; i--) {
			
				num = strCNPJ.charAt(i) - 48;
				sm = sm + (num * peso);
				peso = peso + 1;
				if (peso == 10) {
					peso = 2;
				}
			}
			
			r = sm % 11;
			if ((r == 0) || (r == 1)) {
				dig14 = '0';
			} else {
				dig14 = (char) ((11 - r) + 48);
			}

			// Verifica se os dígitos calculados conferem com os dígitos informados.
			if ((dig13 == strCNPJ.charAt(12)) && (dig14 == strCNPJ.charAt(13))){
				return (true);
			} else {
				return (false);
			}
		} catch (InputMismatchException erro) {
			return (false);
		}
	}
	
	public static boolean isNotCnpj(String cnpj){
		return !isCnpj(cnpj);
	}
	
	public static boolean validarDataMaiorIdade(EditText editText){
		return validarDataMaiorIdade(editText.getText().toString());
	}
	/**
	 * Parses with the EFormatoData.BRASILEIRO_DATA pattern, and any exception, including null or
	 * badly formatted text, gives false.
	 */
	public static boolean validarDataMaiorIdade(String dataNasc) {
		try {
			SimpleDateFormat formatador = new SimpleDateFormat(EFormatoData.BRASILEIRO_DATA.getPadrao());  
			Calendar dataInformada = Calendar.getInstance();
			dataInformada.setTime(formatador.parse(dataNasc));  
			return UtilValidacao.validarDataMaiorIdade(dataInformada);
		}catch (Exception e) {
			return false;
		}
	}
	
	public static boolean validarDataMaiorIdade(Calendar dataNasc) {
		// Adult age is taken as 18 full years.
		return validarDataDentroLimiteAnos(dataNasc, 18);
	}
	
	/**
	 * Calendar.add shifts the caller's Calendar in place by limiteAnos years, then true is
	 * returned only if now is strictly after that shifted instant.
	 */
	public static boolean validarDataDentroLimiteAnos(Calendar data, int limiteAnos){
		Date d = new Date();
		data.add(Calendar.YEAR, limiteAnos);					
		return d.after(data.getTime());
	}
	
	/***
	 * bigDecimal() > outroBigDecimal()
	 */
	public static boolean isMaior(BigDecimal bigDecimal, BigDecimal outroBigDecimal){
		// BigDecimal.compareTo returns -1, 0 or 1, so equality with 1 means strictly greater,
		// regardless of scale.
		return (bigDecimal.compareTo(outroBigDecimal) == 1);
	}

	/***
	 * bigDecimal() >= outroBigDecimal()
	 */
	public static boolean isMaiorIgual(BigDecimal bigDecimal, BigDecimal outroBigDecimal) {
		return (bigDecimal.compareTo(outroBigDecimal) >= 0);
	}

	/***
	 * bigDecimal() < outroBigDecimal()
	 */
	public static boolean isMenor(BigDecimal bigDecimal, BigDecimal outroBigDecimal) {
		return (bigDecimal.compareTo(outroBigDecimal) < 0);
	}
	
	/***
	 * bigDecimal() <= outroBigDecimal()
	 */
	public static boolean isMenorIgual(BigDecimal bigDecimal, BigDecimal outroBigDecimal){
		return (bigDecimal.compareTo(outroBigDecimal) <= 0);
	}

	/***
	 * bigDecimal(edit) > outroBigDecimal()
	 */
	public static boolean isMaior(EditText editText, BigDecimal outroBigDecimal){
		// The field text is turned into a number with UtilMask.unmaskBigdecimal before comparing.
		return (UtilMask.unmaskBigdecimal(editText).compareTo(outroBigDecimal) == 1);
	}

	/***
	 * bigDecimal(edit) >= outroBigDecimal()
	 */
	public static boolean isMaiorIgual(EditText editText, BigDecimal outroBigDecimal) {
		return (UtilMask.unmaskBigdecimal(editText).compareTo(outroBigDecimal) >= 0);
	}

	/***
	 * bigDecimal(edit) < outroBigDecimal()
	 */
	public static boolean isMenor(EditText editText, BigDecimal outroBigDecimal) {
		return (UtilMask.unmaskBigdecimal(editText).compareTo(outroBigDecimal) < 0);
	}
	
	/***
	 * bigDecimal(edit) <= outroBigDecimal()
	 */
	public static boolean isMenorIgual(EditText editText, BigDecimal outroBigDecimal){
		return (UtilMask.unmaskBigdecimal(editText).compareTo(outroBigDecimal) <= 0);
	}
	
	/***
	 * bigDecimal() > outroBigDecimal()
	 */
	public static boolean isMaior(Integer bigDecimal, Integer outroBigDecimal){
		// Integer.compareTo, despite the parameter names, compares int values here.
		return (bigDecimal.compareTo(outroBigDecimal) == 1);
	}

	/***
	 * bigDecimal() >= outroBigDecimal()
	 */
	public static boolean isMaiorIgual(Integer bigDecimal, Integer outroBigDecimal) {
		return (bigDecimal.compareTo(outroBigDecimal) >= 0);
	}

	/***
	 * bigDecimal() < outroBigDecimal()
	 */
	public static boolean isMenor(Integer bigDecimal, Integer outroBigDecimal) {
		return (bigDecimal.compareTo(outroBigDecimal) < 0);
	}
	
	/***
	 * bigDecimal() <= outroBigDecimal()
	 */
	public static boolean isMenorIgual(Integer bigDecimal, Integer outroBigDecimal){
		return (bigDecimal.compareTo(outroBigDecimal) <= 0);
	}

	/***
	 * bigDecimal(edit) > outroBigDecimal()
	 */
	public static boolean isMaior(EditText editText, Integer outroBigDecimal){
		// The field text is turned into a number with UtilMask.unmaskInteger before comparing.
		return (UtilMask.unmaskInteger(editText).compareTo(outroBigDecimal) == 1);
	}

	/***
	 * bigDecimal(edit) >= outroBigDecimal()
	 */
	public static boolean isMaiorIgual(EditText editText, Integer outroBigDecimal) {
		return (UtilMask.unmaskInteger(editText).compareTo(outroBigDecimal) >= 0);
	}

	/***
	 * bigDecimal(edit) < outroBigDecimal()
	 */
	public static boolean isMenor(EditText editText, Integer outroBigDecimal) {
		return (UtilMask.unmaskInteger(editText).compareTo(outroBigDecimal) < 0);
	}
	
	/***
	 * bigDecimal(edit) <= outroBigDecimal()
	 */
	public static boolean isMenorIgual(EditText editText, Integer outroBigDecimal){
		return (UtilMask.unmaskInteger(editText).compareTo(outroBigDecimal) <= 0);
	}
	
	public static boolean isSpinnerValid(Spinner atributo){
		// A null spinner and a selection at position 0 are both invalid, since only positions
		// above 0 count as a choice.
		return atributo != null && atributo.getSelectedItemPosition() > 0;
	}

	public static boolean isZero(Integer valor) {
		// Null counts as zero, so isNotZero needs a non-null, non-zero value.
		return (valor == null || valor.intValue() == 0);
	}
	
	public static boolean isNotZero(Integer valor) {
		return !isZero(valor);
	}
	
	public static boolean isZero(Long valor) {
		// Same rule for Long: null or 0L is zero.
		return (valor == null || valor.longValue() == 0L);
	}
	
	public static boolean isNotZero(Long valor) {
		return !isZero(valor);
	}
	
	private UtilValidacao(){
		// Construtor privado para evitar instanciamento.
	}

}
