/*
 * Sends requests to the server through one shared AsyncHttpClient and builds parameters by
 * reflection on the getters of a plain object. PUT packs the fields into a MessagePack map and
 * decodes the MessagePack reply into text. POST and GET send the fields as request params and pass
 * the reply text through unchanged. All three report to HttpDoneListener through requestSuccess
 * with a string or requestFailed with a code and message. The static block sets timeouts, plus an
 * SSL factory when the address is https, before any request runs.
 */
package com.obveren.myutils.http;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.ByteArrayEntity;
import org.msgpack.MessagePack;
import org.msgpack.packer.Packer;

public class RookieHttpManger {

	private static final String TAG = "RookieHttpUtils";
	/**
	 * Same base address and override property as RetrofitManger.BASE_URL, but read separately
	 * here.
	 */
	private static final String URL = System.getProperty("zworld.server", "http://www.estate-portal.example/Yb_ZeroWorld/");
	/**
	 * Timeouts are in milliseconds: 5 s to read data, 10 s to connect.
	 */
	private static final int TIME_OUT = 5000;//读数据超时
	private static final int CONNECT_TIME_OUT = 10000;//连接超时
	/**
	 * One instance serves every request, so the settings from the static block apply to all calls.
	 */
	private static AsyncHttpClient httpClient = new AsyncHttpClient();
	/**
	 * Code passed to requestFailed when a PUT reply arrives but cannot be decoded.
	 */
	private static final int BACK_DATA_EXCEPTION = -1;
	private static final int SERVICE_EXCEPTION = 9;

	//网络连接异常提示
	private static final String NETWORK_FAILED = "啊哦，网络好像不给力\n\t请稍后再试~";

	/**
	 * Message paired with BACK_DATA_EXCEPTION; its text is the same as NETWORK_FAILED.
	 */
	private static final String FAILED = "啊哦，网络好像不给力\n\t请稍后再试~";
	static {
		httpClient.setTimeout(TIME_OUT);
		httpClient.setConnectTimeout(CONNECT_TIME_OUT);
		// The SSL setup runs only when the base address contains "https:"; plain http keeps the
		// client defaults.
		if (URL.contains("https:")) {
			KeyStore trustStore = null;
			try {
				// load(null, null) initialises the PKCS12 store empty, with no certificates read
				// from a stream.
				trustStore = KeyStore.getInstance("PKCS12");
				trustStore.load(null, null);
			}  catch (Exception e) {
				e.printStackTrace();
			}

			SSLSocketFactory sf = null;
			try {
				sf = new SSLSocketFactory(trustStore);
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			} catch (KeyManagementException e) {
				e.printStackTrace();
			} catch (KeyStoreException e) {
				e.printStackTrace();
			} catch (UnrecoverableKeyException e) {
				e.printStackTrace();
			}
			// Host names are matched with the browser-compatible rule of the Apache HTTP client.
			sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
			httpClient.setSSLSocketFactory(sf);
		}
	}

    /**
     * Put请求方式
     */
	public static void executePut(final Context context, final String subUrl, Object paramsObject, final HttpDoneListener listener) {
		// The body is the MessagePack encoding of the object's getter values, sent with the
		// msgpack content type.
		ByteArrayEntity entity = getMessagePackParams(paramsObject);
		String type = "application/x-msgpack";
		// The address is joined by plain concatenation; with the default address, subUrl needs no
		// leading slash, or the path gets "//".
		String urlNext = URL + subUrl;
		httpClient.put(context, urlNext, entity, type, new AsyncHttpResponseHandler() {

					/**
					 * @param sucArrByte 返回接口成功数据
					 */
					@Override
					public void onSuccess(int statusCode, Header[] headers, byte[] sucArrByte) {
						MessagePack msg = new MessagePack();
						String result = null;
						try {
							// The reply bytes are read as one MessagePack value and rendered as
							// text; only an IOException here turns into a BACK_DATA_EXCEPTION
							// failure.
							result = msg.read(sucArrByte).toString();
							// Removes the null:"stdClass" entry that comes before "_":"" in the
							// rendered text, leaving just the "_":"" pair.
							String substring = result.replaceAll("null:\"stdClass\",\"_\":\"\"", "\"_\":\"\"");
							listener.requestSuccess(substring);
						} catch (IOException e) {
							e.printStackTrace();
							listener.requestFailed(BACK_DATA_EXCEPTION, FAILED);
						}

					}

                    /**
                     * @param statusCode 错误码
                     * @param failArrByte 错误返回数据
                     * @param throwable 异常信息
                     */
					@Override
					public void onFailure(int statusCode, Header[] headers, byte[] failArrByte, Throwable throwable) {
						// Status 0 means no HTTP reply arrived, so it is reported as a timeout.
						// Codes above 200 get a server-error message, and any other code passes
						// the throwable's own message. For example, 404 takes the second branch.
						if (statusCode == 0) {
							listener.requestFailed(statusCode, "请求超时请重试");
							Log.e(TAG, "onFailure: "+statusCode,throwable );
						} else if (statusCode > 200) {
							listener.requestFailed(statusCode, "请服务器异常请重试");
							Log.e(TAG, "onFailure: "+statusCode,throwable );
						} else {
							listener.requestFailed(statusCode, throwable.getMessage());
							Log.e(TAG, "onFailure: "+statusCode,throwable );
						}
					}
				});
	}

    /**
     * Post请求方式
     */
	public static void executePost(final Context context, final String subUrl, Object paramsObject, final HttpDoneListener listener) {
		String urlNext = URL + subUrl;
		// Only fields declared on the object's own class are read; inherited fields are skipped.
		Field[] fields = paramsObject.getClass().getDeclaredFields();
		Map params = execRequestParams(fields, paramsObject);
		RequestParams requestParams = toRequestParams(params);
		httpClient.post(context, urlNext, requestParams,  new TextHttpResponseHandler() {

					/**
					 * @param statusCode 错误码
					 * @param failStr 错误返回数据
					 * @param throwable 异常信息
					 */
					@Override
					public void onFailure(int statusCode,Header[] headers, String failStr,Throwable throwable) {
						if (statusCode == 0) {
							listener.requestFailed(statusCode, "请求超时请重试");
							Log.e(TAG, "onFailure: "+statusCode,throwable );
						} else if (statusCode > 200) {
							listener.requestFailed(statusCode, "请服务器异常请重试");
							Log.e(TAG, "onFailure: "+statusCode,throwable );
						} else {
							listener.requestFailed(statusCode, throwable.getMessage());
							Log.e(TAG, "onFailure: "+statusCode,throwable );
						}

					}

					/**
					 * @param sucStr 返回接口成功数据
					 */
					@Override
					public void onSuccess(int statusCode,Header[] headers, String sucStr) {
						// The reply text goes to the listener unchanged; unlike PUT, no
						// MessagePack decoding happens.
						listener.requestSuccess(sucStr);
					}
				});
	}


    /**
     * Get请求方式
     */
	public static void executeGet(final Context context, final String subUrl, Object paramsObject,final HttpDoneListener listener) {
		String urlNext = URL + subUrl;
		// A null parameter object sends the GET with no query params; otherwise each readable
		// field becomes one param.
		RequestParams requestParams = paramsObject == null ? null : toRequestParams(execRequestParams(paramsObject.getClass().getDeclaredFields(), paramsObject));
		httpClient.get(context, urlNext, requestParams, new TextHttpResponseHandler() {

			/**
			 * @param statusCode 错误码
			 * @param failStr 错误返回数据
			 * @param throwable 异常信息
			 */
			@Override
			public void onFailure(int statusCode,Header[] headers, String failStr,Throwable throwable) {
				if (statusCode == 0) {
					listener.requestFailed(statusCode, "请求超时请重试");
					Log.e(TAG, "onFailure: "+statusCode,throwable );
				} else if (statusCode > 200) {
					listener.requestFailed(statusCode, "请服务器异常请重试");
					Log.e(TAG, "onFailure: "+statusCode,throwable );
				} else {
					listener.requestFailed(statusCode, throwable.getMessage());
					Log.e(TAG, "onFailure: "+statusCode,throwable );
				}

			}

			/**
			 * @param sucStr 返回接口成功数据
			 */
			@Override
			public void onSuccess(int statusCode,Header[] headers, String sucStr) {
				listener.requestSuccess(sucStr);
			}
		});
	}

	/**
	 * 方法：通过反射，动态获取值，送入参数
	 *
	 * @param object 任何参数类
	 */
	private static ByteArrayEntity getMessagePackParams(Object object) {
		// Uses the same reflective field walk as POST and GET, so the map keys are the field
		// names.
		Field[] fields = object.getClass().getDeclaredFields();//获取类中的字段所有的field
		Map<String, Object> params = execRequestParams(fields,object);//params
		MessagePack msgpack = new MessagePack();
		byte[] outbytes = null;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The packer writes into out, so the bytes are read only after the whole map has been
		// written.
		Packer packer = msgpack.createPacker(out);
		try {
			packer.write(params);
			outbytes = out.toByteArray();
		} catch (IOException e) {
			Log.e(TAG, "getMessagePackParams: MessagePack转换错误");
			e.printStackTrace();
		}
		return new ByteArrayEntity(outbytes);
	}

	/**
	 * Copies each field name and value into the request params; because the source is a HashMap,
	 * the order is not the declaration order.
	 */
	private static RequestParams toRequestParams(Map<String, Object> params) {
		RequestParams requestParams = new RequestParams();
		for (Map.Entry<String, Object> entry : params.entrySet()) {
			requestParams.put(entry.getKey(), entry.getValue());
		}
		return requestParams;
	}

    /**
     *
     * @param fields 类中的所有字段
     * @param object 类
     * @return 所有的fields 对应的值
     */
	private static Map<String,Object> execRequestParams(Field[] fields,Object object) {
		Map<String,Object>params = new HashMap<>();
		for (Field field : fields) {//遍历
			Method method = null;
			String name = field.getName();
			// The getter name is "get" plus the field name with its first letter upper-cased, so a
			// field userName is read through getUserName.
			StringBuilder builder = new StringBuilder();
			builder.append("get");
			builder.append(name.substring(0, 1).toUpperCase());
			builder.append(name.substring(1));
			try {
				// getMethod finds public methods only. If none matches, method stays null, invoke
				// below throws, and the catch drops just this field.
				method = object.getClass().getMethod(builder.toString());
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			}
			Log.e(TAG, "execRequestParams: name =  "+name);
			Class<?> fieldType = field.getType();
			String value;
			// The match is on the simple type name, ignoring case, so any class sharing a listed
			// simple name takes that branch. An ArrayList field has the simple name ArrayList and
			// falls through to the unhandled branch, since only List matches.
			String simpleName = fieldType.getSimpleName();
			try {
				// getSimpleName returns "byte[]" for a byte array type, which is what this
				// compares against.
				if (simpleName.equalsIgnoreCase("byte[]")  ) {
					byte[] array = (byte[]) method.invoke(object);
					params.put(name, array);
				} else if (simpleName.equalsIgnoreCase("String")) {
					value = (String) method.invoke(object);
					Log.e(TAG, "execRequestParams: value =  "+value);
					params.put(name, value);
				} else if (simpleName.equalsIgnoreCase("int")) {
					// invoke returns primitives boxed; the cast unboxes the value and put boxes it
					// again for the map.
					int invoke = (int) method.invoke(object);
					params.put(name, invoke);
				} else if (simpleName.equalsIgnoreCase("double")) {
					double invoke = (double) method.invoke(object);
					params.put(name, invoke);
				} else if (simpleName.equalsIgnoreCase("boolean")) {
					boolean invoke = (boolean) method.invoke(object);
					params.put(name, invoke);
				} else if (simpleName.equalsIgnoreCase("long")) {
					long invoke = (long) method.invoke(object);
					params.put(name, invoke);
				} else if (simpleName.equalsIgnoreCase("short")) {
					short invoke = (short) method.invoke(object);
					params.put(name, invoke);
				} else if (simpleName.equalsIgnoreCase("float")) {
					float invoke = (float) method.invoke(object);
					params.put(name, invoke);
				} else if (simpleName.equalsIgnoreCase("char")) {
					char invoke = (char) method.invoke(object);
					params.put(name, invoke);
				} else if (simpleName.equalsIgnoreCase("List")) {
					// Lists, files, maps and the named bean types go into the map as the objects
					// themselves, not split into their own fields.
					List invoke = (List) method.invoke(object);
					params.put(name, invoke);
				} else if (simpleName.equalsIgnoreCase("File")) {
					File invoke = (File) method.invoke(object);
					params.put(name, invoke);

				} else if (simpleName.equalsIgnoreCase("ImageBean")) {
					Object invoke = method.invoke(object);
					params.put(name, invoke);
				}
				else if (simpleName.equalsIgnoreCase("PassengersBean")) {
					Object invoke =  method.invoke(object);
					params.put(name, invoke);
				}
				else if (simpleName.equalsIgnoreCase("ExtInfoBean")) {
					Object invoke =   method.invoke(object);
					params.put(name,  invoke);
				}
				else if (simpleName.equalsIgnoreCase("OrderFlightsBean")) {
					Object invoke =   method.invoke(object);
					params.put(name,  invoke);
				}
				else if (simpleName.equalsIgnoreCase("HashMap")) {
					HashMap invoke =  (HashMap)method.invoke(object);
					params.put(name,  invoke);
				}
				else if (simpleName.equalsIgnoreCase("CabinInfosBean")) {
					Object invoke =   method.invoke(object);
					params.put(name,  invoke);
				}
				else if (simpleName.equalsIgnoreCase("AirRemarkBean")) {
					Object invoke =   method.invoke(object);
					params.put(name,  invoke);
				}
				else if (simpleName.equalsIgnoreCase("ExtInfoBean")) {
					Object invoke =   method.invoke(object);
					params.put(name,  invoke);
				}
				else if (simpleName.equalsIgnoreCase("ShareFlightNumBean")) {
					Object invoke =   method.invoke(object);
					params.put(name,  invoke);
				}
				else if (simpleName.equalsIgnoreCase("StopDescBean")) {
					Object invoke =   method.invoke(object);
					params.put(name,  invoke);
				}
				else if (simpleName.equalsIgnoreCase("InfoBean")) {
					Object invoke =   method.invoke(object);
					params.put(name,  invoke);
				}
				else if (simpleName.equalsIgnoreCase("PassengersBean")) {
					Object invoke =   method.invoke(object);
					params.put(name,  invoke);
				}
				else if (simpleName.equalsIgnoreCase("ReturnticketsBean")) {
					Object invoke =   method.invoke(object);
					params.put(name,  invoke);
				}
				else if (simpleName.equalsIgnoreCase("RefundTimelineBean")) {
					Object invoke =   method.invoke(object);
					params.put(name,  invoke);
				}
				else if (simpleName.equalsIgnoreCase("DetailBean")) {
					Object invoke =   method.invoke(object);
					params.put(name,  invoke);
				}
				else if (simpleName.equalsIgnoreCase("ResultBean")) {
					Object invoke =   method.invoke(object);
					params.put(name,  invoke);
				}
				else if (simpleName.equalsIgnoreCase("ListBean")) {
					Object invoke =   method.invoke(object);
					params.put(name,  invoke);
				}
				else if (simpleName.equalsIgnoreCase("PageBean")) {
					Object invoke =   method.invoke(object);
					params.put(name,  invoke);
				}
			    else {
					// A type that matches no branch is only logged and is left out of the map.
					Log.e(TAG, "getParams: 未处理的类型" + simpleName);
				}
			} catch (Exception e1) {
				// Any failure while reading a getter drops only this field; the loop goes on with
				// the rest.
				e1.fillInStackTrace();
				Log.e(TAG, "execRequestParams: 参数转换异常" );
			}

		}
		// Can be empty when no field could be read, in which case the request carries no
		// parameters.
		return params;
	}
}
