/*
 * Base type of the server result beans (NetworkResult and the results built on it). The codes the
 * server answers with are handled in BaseActivity.onServerError: 0 success, 1002 / 1003 login
 * needed or expired, 2001 bad parameters, 2007 / 3003 a message to show.
 */
package app.config;

public class ApiResultCode {
}
