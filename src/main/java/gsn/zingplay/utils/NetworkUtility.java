/*
 * Static helpers that report whether Wi-Fi or mobile data is connected and that find the device's
 * first non-loopback IPv4 address.
 */
package gsn.zingplay.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.melrotix.portal.AppActivity;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class NetworkUtility {
	/**
	 * Checks if the device is connected to the internet.
	 * 
	 * @return true is the device is connected to the internet, otherwise false.
	 */
	public static boolean checkNetworkAvaiable(Context context) {
		// Starts true and is cleared only when neither Wi-Fi nor mobile is connected; a null
		// NetworkInfo counts as not connected.
		boolean result = true;
		
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		// check for wifi
		NetworkInfo infoNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (infoNetwork == null || !infoNetwork.isConnected()) {
			// no wifi, check for mobile
			infoNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if (infoNetwork == null || !infoNetwork.isConnected()){
				// no mobile either
				result = false;
			}
		}

		return result;
	}
	
	/**
	 * Same check with AppActivity.instance as the Context, for callers that have none.
	 */
	public static boolean checkNetworkAvaiable(){
		return checkNetworkAvaiable(AppActivity.instance);
	}

	public static String getLocalIpAddress() {
		try {
			for (Enumeration en = NetworkInterface.getNetworkInterfaces(); en
					.hasMoreElements();) {
				NetworkInterface intf = (NetworkInterface) en.nextElement();
				for (Enumeration enumIpAddr = intf.getInetAddresses(); enumIpAddr
						.hasMoreElements();) {
					InetAddress inetAddress = (InetAddress) enumIpAddr
							.nextElement();
					// Loopback and IPv6 addresses are skipped; the first IPv4 address in interface
					// enumeration order is returned.
					if (!inetAddress.isLoopbackAddress()
							&& inetAddress instanceof Inet4Address) {
						return inetAddress.getHostAddress();
					}
				}
			}
		} catch (SocketException ex) {
			ex.printStackTrace();
		}
		// Reached when no interface has such an address or enumeration throws SocketException.
		return "";
	}
}
