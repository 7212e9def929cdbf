/*
 * Stand-in for the billing SDK's Purchase, a service that is not rebuilt here.
 * It takes no payment: every order answers UNPAID, unless a test's own call to
 * setPaid(true) has set it to answer PAID.
 */
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase {

	public static final int INIT_OK = 100;
	public static final int PAID = 102;
	public static final int UNPAID = 401;

	private static final Purchase instance = new Purchase();
	private static boolean paid = false;

	private Purchase() {
	}

	public static Purchase getInstance() {
		return instance;
	}

	/** For tests only: whether the orders that follow are paid. */
	public static void setPaid(boolean value) {
		paid = value;
	}

	public void setAppInfo(String appId, String appKey) {
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(INIT_OK);
	}

	public void order(Context context, String paycode, int count, String tradeId,
			boolean needInput, OnPurchaseListener listener) {
		HashMap<String, String> info = new HashMap<String, String>();
		info.put("paycode", paycode);
		listener.onBillingFinish(paid ? PAID : UNPAID, info);
	}

	public static String getReason(int code) {
		switch (code) {
		case INIT_OK:
			return "billing stand-in ready";
		case PAID:
			return "paid";
		case UNPAID:
			return "not paid: the billing stand-in takes no payment";
		default:
			return "unknown code " + code;
		}
	}
}
