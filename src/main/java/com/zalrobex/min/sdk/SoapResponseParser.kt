/*
 * Reads a SOAP reply into a flat map of field names and trimmed text. parseSoapResponse must start
 * on the Envelope start tag; it skips every sibling other than Body and, inside Body, every
 * element other than the one named actionName. It then collects each child of that element.
 * skipElement consumes one whole subtree so these loops stay aligned with the element nesting.
 */
package com.zalrobex.min.sdk

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

object SoapResponseParser {

    @Throws(XmlPullParserException::class)
    fun parseSoapResponse(parser: XmlPullParser, actionName: String): Map<String, String> {
        val actionResponseProperties = mutableMapOf<String, String>()
        parser.require(XmlPullParser.START_TAG, null, "Envelope")
        // The loop ends at the closing Envelope tag; text and other non-start events are passed
        // over.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue
            }
            val name = parser.getName()
            if (name == "Body") {
                //<s:Body>
                parser.require(XmlPullParser.START_TAG, null, "Body")
                // メッセージの処理
                while (parser.next() != XmlPullParser.END_TAG) {
                    if (parser.getEventType() != XmlPullParser.START_TAG) {
                        continue
                    }
                    val nodeName = parser.getName()
                    if (nodeName == actionName) {
                        // レスポンスセットを抜き出す
                        while (parser.next() != XmlPullParser.END_TAG) {
                            if (parser.getEventType() != XmlPullParser.START_TAG) {
                                continue
                            }
                            val nodeName2: String = parser.getName()
                            var value: String = ""
                            // A child with text stores that text and moves to its end tag, while
                            // an empty child stores ""; for example, <A> x </A> stores A to "x",
                            // and a repeated name overwrites the earlier value.
                            if (parser.next() == XmlPullParser.TEXT) {
                                value = parser.getText()
                                parser.nextTag()
                            }
                            actionResponseProperties[nodeName2] = value.trim()
                        }
                        // The parser returns as soon as the action element closes, without reading
                        // the rest of the document.
                        return actionResponseProperties
                    } else {
                        // 他のタグ
                        skipElement(parser)
                    }
                }
                // When Body contains no element named actionName, the search stops here and the
                // empty map is returned.
                break
            } else {
                // 他のタグ
                skipElement(parser)
            }
        }
        return mapOf<String, String>()
    }

    /**
     * Depth starts at 1 on the start tag; for <a><b/></a>, <b> raises it to 2, </b> lowers it to 1
     * and </a> lowers it to 0. The parser is left on the closing tag, so the caller's next() moves
     * past the element.
     */
    fun skipElement(parser: XmlPullParser) {
        if (parser.eventType == XmlPullParser.START_TAG) {
            var parserDepth = 1
            while (parserDepth > 0) {
                when (parser.next()) {
                    XmlPullParser.END_TAG -> parserDepth--
                    XmlPullParser.START_TAG -> parserDepth++
                }
            }
        } else {
            // This branch is reached only when skipElement is called while the parser is not on a
            // start tag.
            com.zalrobex.min.sdk.Logger2.unexpectedBranch()
        }
    }
}
