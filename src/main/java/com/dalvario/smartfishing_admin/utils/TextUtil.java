/*
 * Static string helpers for the admin app: clipboard copy, span styling of TextView text, input
 * validation by regex, number formatting with thousands separators and masking of personal data.
 * Validators that first test for null or empty input return false for it. The masking methods
 * return the input unchanged when their pattern does not match, except phoneMasking, which returns
 * null. The styling methods find the target with indexOf and style only the first match, or
 * successive matches in the list variant. Several helpers use isNull as their emptiness test.
 */
package com.dalvario.smartfishing_admin.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.telephony.PhoneNumberUtils;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtil {

	public static void textToClipboardCopy(Context context, String msg) {
		ClipboardManager clipboard = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
		// The first argument is only the clip's label; msg alone becomes the copied text.
		ClipData clip = ClipData.newPlainText("Ottas", msg);
		clipboard.setPrimaryClip(clip);
	}

	public static void textviewUnderLine(TextView tv, String str) {
		UnderlineSpan underlineSpan = new UnderlineSpan();
		String textView = tv.getText().toString();
		SpannableString spannableString = new SpannableString(textView);
		// Only the first occurrence of str is underlined; if str is absent the TextView is left
		// untouched.
		int startIdx = textView.indexOf(str);
		if (startIdx < 0) {
			return;
		}
		spannableString.setSpan(underlineSpan, startIdx, startIdx + str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		tv.setText(spannableString);
	}

	/**
	 * 스트링의 빈 상태 체크
	 */
	public static boolean isNull(String value) {
		// True for null or zero-length strings; a string of spaces counts as non-empty.
		if (value == null || TextUtils.isEmpty(value) == true) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 비밀번호 유효성 체크
	 */
	public static boolean isPasswordCheck(String vals, int minVal, int maxVal) {
		if (isNull(vals))
			return false;
		// The regex's trailing dot makes it demand minVal+1 to maxVal+1 characters, and the length
		// test below trims that to minVal+1 through maxVal. At least one letter, one digit and one
		// of the listed symbols are also required. For minVal 8 and maxVal 16, lengths 9 through
		// 16 can pass.
		boolean isCheck = Pattern.matches("^(?=.*[A-Za-z])(?=.*[0-9])(?=.*[$@$!%*#?&]).{" + minVal + "," + maxVal + "}.$", vals);
		if (vals.length() > minVal && vals.length() <= maxVal) {
			return isCheck;
		} else {
			return false;
		}
	}

	/**
	 * 닉네임 유효성 체크
	 */
	public static boolean isNicknameCheck(String vals, int minVal, int maxVal) {
		if (isNull(vals))
			return false;
		// Needs a Latin letter, a digit and a Hangul character. The regex allows minVal+1 to
		// maxVal+1 characters, so with the length test the accepted length is minVal+1 through
		// maxVal.
		boolean isCheck = Pattern.matches("^(?=.*[A-Za-z])(?=.*[0-9])(?=.*[ㄱ-ㅎ가-힣]).{" + minVal + "," + maxVal + "}.$", vals);
		if (vals.length() >= minVal && vals.length() <= maxVal) {
			return isCheck;
		} else {
			return false;
		}
	}

	/**
	 * 비밀번호 유효성 체크
	 */
	public static boolean isValidPassword(String password, int minVal) {
		// Requires at least one digit, at least one lowercase letter, no whitespace and at least
		// minVal characters, with no upper limit.
		Pattern pattern = Pattern.compile("^(?=.*[0-9])(?=.*[a-z])(?=\\S+$).{" + minVal + ",}$");
		Matcher matcher = pattern.matcher(password);
		return matcher.matches();
	}

	/**
	 * 이메일 체크
	 */
	public static boolean isEmailCheck(String email) {
		if (email != null && email.isEmpty() == false) {
			// The domain must end in a dot followed by letters, so an address with no dot after
			// the @ fails.
			return Pattern.matches("^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*(\\.[A-Za-z]{1,})$", email);
		} else {
			return false;
		}
	}

	/**
	 * double/String타입의 3자리 콤마 타입으로 변환
	 */
	public static String makeStringWithComma(String str, boolean isVisibleEmpty) {
		if (str == null || str.length() == 0) {
			return "";
		} else {
			String resultStr = str;
			try {
				// A dot selects decimal formatting with exactly two fraction digits, so "1234.5"
				// becomes "1,234.50"; without a dot, "1234567" becomes "1,234,567".
				if (str.indexOf(".") >= 0) {
					double dValue = Double.parseDouble(str);
					// With isVisibleEmpty set, a zero value such as "0.0" or "0" yields an empty
					// string instead of "0.00" or "0".
					if (isVisibleEmpty == true && dValue == 0) {
						return "";
					}

					DecimalFormat formatter = new DecimalFormat("###,##0.00");
					resultStr = formatter.format(dValue);
				} else {
					long dValue = Long.parseLong(str);
					if (isVisibleEmpty == true && dValue == 0) {
						return "";
					}

					DecimalFormat formatter = new DecimalFormat("###,###");
					resultStr = formatter.format(dValue);
				}

			} catch (Exception e) {
				// On a parse failure the stack trace is printed and the original string is
				// returned unformatted.
				e.printStackTrace();
			}
			return resultStr;
		}
	}

	/**
	 * 글씨 부분색상변경
	 */
	public static void setTextViewColorPartial(TextView tv, String fullText, String hilightedText, String color, Typeface typeface, boolean underline) {
		// Setting the text as SPANNABLE lets the cast below succeed, so the spans attach to the
		// displayed text. The full text is shown even when hilightedText is not found.
		tv.setText(fullText, TextView.BufferType.SPANNABLE);
		Spannable mySpannable = (Spannable) tv.getText();
		int endIndex = fullText.indexOf(hilightedText);
		if (endIndex < 0) {
			return;
		}
		// A null or empty color skips the color span; otherwise the string must be one that
		// Color.parseColor accepts.
		if (isNull(color) == false) {
			ForegroundColorSpan myNormalTextSpan = new ForegroundColorSpan(Color.parseColor(color));
			mySpannable.setSpan(myNormalTextSpan, endIndex, endIndex + hilightedText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		if (underline == true) {
			mySpannable.setSpan(new UnderlineSpan(), endIndex, endIndex + hilightedText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
	}

	/**
	 * 글씨 부분색상변경
	 */
	public static void setTextViewColorPartial(TextView tv, String fullText, String hilightedText, String color, Typeface typeface, boolean underline, int underlineCut) {
		tv.setText(fullText, TextView.BufferType.SPANNABLE);
		Spannable mySpannable = (Spannable) tv.getText();
		int endIndex = fullText.indexOf(hilightedText);
		if (endIndex < 0) {
			return;
		}
		if (isNull(color) == false) {
			ForegroundColorSpan myNormalTextSpan = new ForegroundColorSpan(Color.parseColor(color));
			// The span end is pulled back by underlineCut characters. With a six-character
			// hilightedText and underlineCut 1, only the first five characters are styled.
			mySpannable.setSpan(myNormalTextSpan, endIndex, endIndex + hilightedText.length() - underlineCut, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		if (underline == true) {
			mySpannable.setSpan(new UnderlineSpan(), endIndex, endIndex + hilightedText.length() - underlineCut, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
	}

	/**
	 * 글씨 부분색상변경 - 동일문자열일때
	 */
	public static void setTextViewColorPartial(TextView tv, String fullText, ArrayList<String> hilightedText, String color, Typeface typeface, boolean underline) {
		tv.setText(fullText, TextView.BufferType.SPANNABLE);
		Spannable mySpannable = (Spannable) tv.getText();
		int startIdx = 0;
		for (String text : hilightedText) {
			// Each search starts where the previous match ended, so identical strings style
			// successive occurrences in list order. The first entry that is not found stops the
			// loop, and earlier spans stay in place.
			int fromIdx = fullText.indexOf(text, startIdx);
			if (fromIdx < 0) {
				return;
			}
			int endIndex = text.length() + fromIdx;
			startIdx = endIndex;

			if (isNull(color) == false) {
				ForegroundColorSpan myNormalTextSpan = new ForegroundColorSpan(Color.parseColor(color));
				mySpannable.setSpan(myNormalTextSpan, fromIdx, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}

			if (underline == true) {
				mySpannable.setSpan(new UnderlineSpan(), fromIdx, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
	}

	/**
	 * 전화번호 포맷팅하기. (하이픈(-)(으)로 연결해주기 등)
	 *
	 * @return 포맷팅 된 전화번호
	 */
	public static String phoneNumberFormat(String phone) {
		// The region is the default locale's country code, so the result follows the device
		// settings.
		return PhoneNumberUtils.formatNumber(phone, Locale.getDefault().getCountry());
	}

	/**
	 * 이름 마스킹처리
	 */
	public static String nameMasking(String name) throws Exception {
		//한글
		Pattern p = Pattern.compile("(^[가-힣]+)$");
		Matcher m = p.matcher(name);
		// Only names made entirely of Hangul syllables are masked; anything else is returned
		// unchanged.
		if (m.find()) {
			int nameLength = name.length();
			//세글자 이상일 경우
			String temp = "";
			// Names of three or more characters keep their first and last character and mask the
			// middle. Two-character names keep only the first character. A one-character name has
			// an empty middle and comes back unchanged.
			if (nameLength > 2) {
				temp = name.substring(1, nameLength - 1);
			} else {
				temp = name.substring(1, nameLength);
			}
			String str = "";
			for (int i = 0; i < temp.length(); i++) {
				str += "*";
			}

			if (nameLength > 2) {
				return name.substring(0, 1) + temp.replace(temp, str) + name.substring(nameLength - 1, nameLength);
			} else {
				return name.substring(0, 1) + temp.replace(temp, str);
			}
		}
		return name;
	}

	/**
	 * 핸드폰 번호 마스킹
	 */
	public static String phoneMasking(String phone) throws Exception {
		// The pattern is anchored at the end, so it matches the trailing 10 or 11 digits with
		// optional hyphens; group 2 is the middle block.
		Pattern p = Pattern.compile("(\\d{2,3})-?(\\d{3,4})-?(\\d{4})$");
		Matcher m = p.matcher(phone);
		if (!m.find()) {
			return null;
		}

		String temp = m.group(2);
		if (isNull(temp))
			return null;

		int length = temp.length();
		char[] con = temp.toCharArray();
		char[] returnMsg = new char[length];

		// Every middle digit except the one at index 1 becomes '*', so "010-1234-5678" becomes
		// "010-*2**-5678".
		for (int i = 0; i < length; i++) {
			if (i == 1) {
				returnMsg[i] = con[i];
			} else {
				returnMsg[i] = '*';
			}
		}

		// Only the matched middle digits are replaced.
		return phone.substring(0, m.start(2)) + String.valueOf(returnMsg) + phone.substring(m.end(2));
	}

	/**
	 * 이메일 마스킹
	 */
	public static String emailMasking(String email) throws Exception {
		Pattern p = Pattern.compile("\\b(\\S+)@(\\S+.\\S+)");
		Matcher m = p.matcher(email);
		if (m.find()) {
			String temp = m.group(1);
			int leng = temp.length();
			if (leng > 3) {
				char[] con = new char[(leng - 3)];
				Arrays.fill(con, '*');
				String returnMsg = temp.substring(0, 3) + String.valueOf(con);
				return email.substring(0, m.start(1)) + returnMsg + email.substring(m.end(1));
			}
		}
		return email;
	}

	/**
	 * 계좌번호 마스킹
	 */
	public static String accountNoMasking(String accountNo) throws Exception {
		Pattern p = Pattern.compile("(^[0-9]+)$");
		Matcher m = p.matcher(accountNo);
		if (m.find()) {
			int accountNoLength = accountNo.length();
			// Digit-only numbers longer than five digits keep all but their last five digits, so
			// "1234567890" becomes "12345*****".
			if (accountNoLength > 5) {
				char[] con = new char[5];
				Arrays.fill(con, '*');
				String returnMsg = "";
				returnMsg = accountNo.substring(0, accountNoLength - 5) + String.valueOf(con);
				return accountNo.replace(accountNo, returnMsg);
			}
		}
		return accountNo;
	}

	/**
	 * 생년월일 마스킹
	 */
	public static String birthMasking(String birth) throws Exception {
		Pattern p = Pattern.compile("^((19|20)\\d\\d)?([-/.])?(0[1-9]|1[012])([-/.])?(0[1-9]|[12][0-9]|3[01])$");
		Matcher m = p.matcher(birth);
		if (m.find()) {

			// Once the whole string has a date form, with an optional four-digit year and optional
			// separators, every digit is masked and the separators are kept.
			return birth.replaceAll("[0-9]", "*");
		}
		return birth;
	}

	/**
	 * 카드번호 마스킹
	 */
	public static String cardMasking(String cardNo) throws Exception {
		Pattern p = Pattern.compile("(\\d{4})-?(\\d{4})-?(\\d{4})-?(\\d{3,4})$");
		Matcher m = p.matcher(cardNo);
		if (m.find()) {
			String temp = m.group(2) + m.group(3);
			char[] con = new char[temp.length()];
			Arrays.fill(con, '*');
			String returnMsg = String.valueOf(con);
			// Groups 2 and 3 are masked, while the separators and the first and last groups are
			// kept, so "1234-5678-9012-3456" becomes "1234-****-****-3456".
			return cardNo.substring(0, m.start(2)) + returnMsg.substring(0, m.group(2).length()) + cardNo.substring(m.end(2), m.start(3)) + returnMsg.substring(m.group(2).length()) + cardNo.substring(m.end(3));
		}
		return cardNo;
	}

	/**
	 * 주소 마스킹 (지번, 도로명)
	 */
	public static String addressMasking(String address) throws Exception {
		Pattern p = Pattern.compile("(([가-힣]+(\\d{1,5}|\\d{1,5}(,|.)\\d{1,5}|)+(읍|면|동|가|리))(^구|)((\\d{1,5}(~|-)\\d{1,5}|\\d{1,5})(가|리|)|))([ ](산(\\d{1,5}(~|-)\\d{1,5}|\\d{1,5}))|)|");
		Pattern p1 = Pattern.compile("(([가-힣]|(\\d{1,5}(~|-)\\d{1,5})|\\d{1,5})+(로|길))");
		Matcher m = p.matcher(address);
		Matcher m1 = p1.matcher(address);

		// When either the lot-number pattern or the road-name pattern is found, every digit in the
		// whole address becomes '*', not only the digits in the matched part.
		if (m.find()) {
			String returnMsg = address.replaceAll("[0-9]", "*");
			return returnMsg;
		} else if (m1.find()) {
			String returnMsg = address.replaceAll("[0-9]", "*");
			return returnMsg;
		}
		return address;
	}

	/**
	 * 휴대전화 번호 형식 체크 (하이픈 포함 또는 미포함)
	 */
	public static boolean isValidPhoneNumber(String phoneNumber) {
		// Accepts the prefixes 010, 011, 016, 017, 018 and 019, either fully hyphenated or with no
		// hyphens. "010-1234-5678" and "01012345678" pass, but mixed forms do not.
		return Pattern.compile("^(01[016789])-(\\d{3,4})-(\\d{4})$|^(01[016789])(\\d{4})(\\d{4})$").matcher(phoneNumber).matches();
	}


}
