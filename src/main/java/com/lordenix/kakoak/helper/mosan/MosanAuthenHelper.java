/*
 * Builds request header maps that carry a signature, the account's secApi value and the timestamp
 * used in that signature. Each generator joins the caller's phone number, its own parameters, the
 * account token and the current time in milliseconds into one string. It signs that string with
 * RequestSigner, keyed by the token, and stores the result under the security key. The phone
 * number and token are read once, when the class loads, and reused after that. secApi is read from
 * the account manager on every call.
 */
package com.lordenix.kakoak.helper.mosan;

import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.helper.CallHelper.RequestSigner;

import java.util.HashMap;
import java.util.Map;

public class MosanAuthenHelper {
    public static final String PARAM_SECURITY = "security";
    public static final String PARAM_SECAPI = "secApi";
    public static final String PARAM_MSISDN = "msisdn";
    public static final String PARAM_TIMESTAMP = "timestamp";
    public static final String PARAM_ENABLE = "enable";

    // Account phone number without the leading '+'
    static final String msisdn = ApplicationController.getInstance().getAccountManager().getPhoneNumber().startsWith("+") ? ApplicationController.getInstance().getAccountManager().getPhoneNumber().substring(1) : ApplicationController.getInstance().getAccountManager().getPhoneNumber();
    /**
     * Static initializers run once, when the class is first used. A phone number or token that
     * changes later in the account manager is not picked up by msisdn or token.
     */
    static String token = ApplicationController.getInstance().getAccountManager().getToken();

    /**
     * Signs the phone number, then a literal "4", then the token and the timestamp, all joined
     * with no separator: for a phone "67012345678" and time t, the text starts "670123456784".
     */
    public static Map<String, String> generate(String code) throws Exception {
        long timeStamp = System.currentTimeMillis();
        String wapSignature = RequestSigner.sign(ApplicationController.getInstance(),
                msisdn + "4" + token + timeStamp,
                token);

        Map<String, String> headers = new HashMap<>();
        headers.put(PARAM_SECURITY, wapSignature);
        headers.put(PARAM_SECAPI, ApplicationController.getInstance().getAccountManager().getSecApi());
        // The header carries the same timeStamp value that went into the signature, turned into
        // decimal text by string concatenation.
        headers.put(PARAM_TIMESTAMP, timeStamp + "");

        return headers;
    }

    /**
     * Parameters follow the phone number in the order listed, with no separators. A null parameter
     * enters the signed string as the text "null".
     */
    public static Map<String, String> generateCheckHistory(String orderId,
                                                           String itemType,
                                                           String itemId,
                                                           String refCode,
                                                           String offset,
                                                           String limit) {
        long timeStamp = System.currentTimeMillis();
        String wapSignature = RequestSigner.sign(ApplicationController.getInstance(),
                msisdn + orderId + itemType + itemId + refCode + offset + limit + token + timeStamp,
                ApplicationController.getInstance().getAccountManager().getToken());

        Map<String, String> headers = new HashMap<>();
        headers.put(PARAM_SECURITY, wapSignature);
        headers.put(PARAM_SECAPI, ApplicationController.getInstance().getAccountManager().getSecApi());
        headers.put(PARAM_TIMESTAMP, timeStamp + "");

        return headers;
    }

    /**
     * Normalizes newPhone before signing. A leading '+' is dropped, and a number of at most eight
     * characters gets "670" in front, so "+12345678" becomes "67012345678". An empty newPhone is
     * left empty, and a null one fails at the equals call.
     */
    public static Map<String, String> generateCheckAccount(String newPhone, String newVerificationCode) throws Exception {
        if(!newPhone.equals("")) {
            if(newPhone.startsWith("+")) {
                newPhone = newPhone.substring(1);
            }
            // Short local numbers get the "670" prefix
            if(newPhone.length() <= 8) {
                newPhone = "670" + newPhone;
            }
        }

        long timeStamp = System.currentTimeMillis();
        // The verification code is appended twice. The normalized phone, not the raw argument,
        // goes into the signature.
        String wapSignature = RequestSigner.sign(ApplicationController.getInstance(),
                msisdn +
                        newPhone +
                        newVerificationCode +
                        newVerificationCode +
                        token + timeStamp,
                token);

        Map<String, String> headers = new HashMap<>();
        headers.put(PARAM_SECURITY, wapSignature);
        headers.put(PARAM_SECAPI, ApplicationController.getInstance().getAccountManager().getSecApi());
        headers.put(PARAM_TIMESTAMP, timeStamp + "");
        // The msisdn header carries the normalized number, not the caller's original input.
        headers.put(PARAM_MSISDN, newPhone);

        // Any non-empty result that is not eleven characters adds enable=disable. "67012345678"
        // passes. "123456789" has nine characters, so it gets no prefix, stays at nine and is
        // flagged.
        if(newPhone.length() != 11 && newPhone.length() != 0) {
            headers.put(PARAM_ENABLE, "disable");
        }

        return headers;
    }

    /**
     * Signs the phone number, then the first parameter, then a literal "44", then the remaining
     * parameters in argument order, then the token and the timestamp.
     */
    public static Map<String, String> generateTransfer(String toPhoneNoPlus,
                                                       String toUserId,
                                                       String spin_number,
                                                       String detinationAccountType,
                                                       String amount) throws Exception {

        long timeStamp = System.currentTimeMillis();
        String wapSignature = RequestSigner.sign(ApplicationController.getInstance(),
                msisdn +
                        toPhoneNoPlus +
                        "44" +
                        toUserId +
                        spin_number +
                        detinationAccountType +
                        amount + token + timeStamp,
                ApplicationController.getInstance().getAccountManager().getToken());

        Map<String, String> headers = new HashMap<>();
        headers.put(PARAM_SECURITY, wapSignature);
        headers.put(PARAM_SECAPI, ApplicationController.getInstance().getAccountManager().getSecApi());
        headers.put(PARAM_TIMESTAMP, timeStamp + "");
        return headers;
    }

    /**
     * topUpValue goes into the signed string through Java's double-to-text conversion, so a value
     * of 5 is written as "5.0" and 0.1 as "0.1".
     */
    public static Map<String, String> generateTopUp(String fromPhoneNo,
                                                    double topUpValue,
                                                    String orderId,
                                                    String checksum) throws Exception {
        long timeStamp = System.currentTimeMillis();
        String wapSignature = RequestSigner.sign(ApplicationController.getInstance(),
                msisdn +
                        "4" +
                        topUpValue +
                        orderId +
                        checksum + token + timeStamp,
                ApplicationController.getInstance().getAccountManager().getToken());

        Map<String, String> headers = new HashMap<>();
        headers.put(PARAM_SECURITY, wapSignature);
        headers.put(PARAM_SECAPI, ApplicationController.getInstance().getAccountManager().getSecApi());
        headers.put(PARAM_TIMESTAMP, timeStamp + "");
        return headers;
    }
}
