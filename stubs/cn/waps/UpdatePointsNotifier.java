// Stand-in for the callback of the ad and points service (not rebuilt): how it answers a points request.
package cn.waps;

public interface UpdatePointsNotifier {

	void getUpdatePoints(String currencyName, int pointTotal);

	void getUpdatePointsFailed(String error);
}
