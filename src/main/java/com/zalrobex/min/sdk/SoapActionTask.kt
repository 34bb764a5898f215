/*
 * Looks for a UPnP gateway description and asks it for GetCommonLinkProperties over SOAP. Each
 * entry in xmlList is passed to UpnpClient.fetchText and then to parseDescription; entries that
 * fail are dropped. The chosen description supplies a base URL and the WANCommonInterfaceConfig
 * service, whose control URL is fetched and parsed for the action list. If the target action
 * exists, a SOAP envelope is posted through a Retrofit SoapService, and the asynchronous reply
 * goes to SdkTaskHolder with onFailure and a CallbackDispatcher2. Separately, onResult or
 * onFailure is called at the end, depending only on whether a description was picked.
 */
package com.zalrobex.min.sdk

import android.util.Xml
import org.xmlpull.v1.XmlPullParser
import java.io.ByteArrayInputStream
import java.util.ArrayList
import java.util.Objects
import com.google.gson.Gson
import retrofit2.Retrofit.Builder
import retrofit2.converter.gson.GsonConverterFactory

/**
 * decoder is passed only into CallbackDispatcher2, and onFailure is used both for the asynchronous
 * request result and for the case where no description matches.
 */
class SoapActionTask(
    @JvmField val xmlList: ArrayList<String>,
    @JvmField val onFailure: DispatchingProvider,
    @JvmField val decoder: UpnpClient,
    @JvmField val onResult: CallbackDispatcher
) : Function0<Any> {

    override fun invoke(): Any {
        val parsedActionList: List<RemoteConfigManager2?> =
            xmlList.map { xml: String ->
                try {
                    UpnpClient.fetchText(xml)
                        ?.let { content: String ->
                            // XMLファイルの解析
                            UpnpClient.parseDescription(content, xml)
                        }
                } catch (e: Exception) {
                    // An exception from fetching or parsing one entry drops only that entry, and
                    // the remaining entries are still processed.
                    null
                }
            }.filter { obj: RemoteConfigManager2? -> Objects.nonNull(obj) }
        // The descriptions are sorted with ReverseOrderComparator before the search, so the first
        // match in that order wins, and find returns null when none match.
        val pickedActions = parsedActionList.sortedWith(ReverseOrderComparator()).find { action: RemoteConfigManager2? ->
            action?.let {
                // A description qualifies if its device type is an Internet gateway device, or
                // otherwise if any of its service types is a WAN service.
                if (action.deviceType.isInternetGatewayDevice()) {
                    return@find true
                }
                for (serviceType2 in action.serviceTypes) {
                    if ((serviceType2 as UpnpServiceType).isWanService()) {
                        return@find true
                    }
                }
            }
            return@find false
        }

        if (pickedActions != null) {
            // 解析されたので action を引数で渡し、外部へ Callback
            val actionFileInfo = pickedActions.baseUrl
            val targetServiceName = UpnpServiceType.WANCommonInterfaceConfig
            // WANCommonInterfaceConfig.GetCommonLinkProperties の定義を取得
            val targetService: UpnpService? = (pickedActions.services[targetServiceName] as List<*>?)
                ?.let { serviceList: List<*> ->
                    serviceList.firstOrNull() as UpnpService?
                }
                ?.takeUnless {
                    // Only the first service listed under WANCommonInterfaceConfig is considered,
                    // and it is dropped when its serviceId or controlUrl is empty.
                    it.serviceId.isEmpty() || it.controlUrl.isEmpty()
                }
            val controlUrl = targetService?.controlUrl
            // URLに接続可能かどうかを確認して、接続
            val url = controlUrl?.let { actionFileInfo + it }
            val xmlString = url?.let { UpnpClient.fetchText(it) }
            val commandAction: UpnpAction? = xmlString?.let {
                // XMLを解析してアクション情報を取得
                val obj = XmlActionParser()

                // The text is turned into UTF-8 bytes, and setInput receives a null encoding, so
                // the parser works out the encoding from the stream.
                ByteArrayInputStream(xmlString.toByteArray(Charsets.UTF_8))
                    .use { xmlStream ->
                        val xmlParser: XmlPullParser = Xml.newPullParser()
                        xmlParser.setFeature(
                            XmlPullParser.FEATURE_PROCESS_NAMESPACES, false
                        )
                        xmlParser.setInput(xmlStream, null)
                        // nextTag moves the parser to the first start tag, so XmlActionParser
                        // begins at the root element.
                        xmlParser.nextTag()
                        obj.parse(xmlParser)
                    }
            }?.onEach { action ->
                SdkExtensions.logDebug(null, ActionLogMessage(action as UpnpAction, 1))
            }?.find { action ->
                (action as UpnpAction).name == "GetCommonLinkProperties"
            } as UpnpAction?

            commandAction?.also { action ->
                targetService?.also { service ->
                    val actionName = action.name
                    // The body holds one empty element named after the action, placed in the
                    // service type's namespace; the trimIndent call further down strips the shared
                    // indent and the blank first and last lines.
                    val cgiString = "\n    <?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                            "    <s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">\n" +
                            "      <s:Body>\n" +
                            "        <u:" + actionName + " xmlns:u=\"" + service.serviceType + "\">\n" +
                            "        </u:" + actionName + ">\n" +
                            "      </s:Body>\n" +
                            "    </s:Envelope>\n"
                    // The dispatcher receives the decoder, the chosen action and the picked
                    // description for use when the reply arrives.
                    val callbackObj =
                        CallbackDispatcher2(decoder, action, pickedActions)
                    val retrofit = retrofit2.Retrofit.Builder()
                    retrofit.a(actionFileInfo)
                    // A GsonConverterFactory built from a Gson configured by
                    // MessageFormatter.newBuilder() is added to the builder's d list.
                    retrofit.d.add(retrofit2.converter.gson.GsonConverterFactory.create(Gson(com.zalrobex.min.sdk.MessageFormatter.newBuilder())))
                    val soapClient = retrofit.b().l(SoapService::class.java)
                    val cgiBody = cgiString.trimIndent()

                    // This is the SOAPAction value: the service type and action name joined by "#"
                    // and wrapped in double quotes, for example "X#GetCommonLinkProperties".
                    val endpoint = "\"" + service.serviceType + "#" + actionName + "\""
                    // Any exception thrown while sending is ignored, so the onResult or onFailure
                    // call below still runs.
                    try {
                        soapClient.sendAction(
                            actionFileInfo + service.controlUrl,
                            endpoint,
                            "text/xml; charset=\"utf-8\"",
                            "close",
                            cgiBody
                        ).g(
                            SdkTaskHolder(2, onFailure, callbackObj)
                        )
                    } catch (e: Exception) {
                    }
                }
            }
        }
        // onResult fires as soon as a description was picked, whether or not the SOAP request was
        // sent; this onFailure call covers only the case where no description matched.
        if (pickedActions != null) {
            onResult(pickedActions)
        } else {
            onFailure()
        }

        return Unit
    }

}
