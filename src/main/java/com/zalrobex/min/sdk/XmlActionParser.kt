/*
 * Parses a UPnP service description from an XmlPullParser by recursive descent. It collects each
 * action from every actionList, along with each argument's name, direction and related state
 * variable. Every parse method requires the parser to sit on its own start tag, and require throws
 * otherwise. Each one reads children until the END_TAG that closes its element. This works because
 * each child parser, readText and skipTag consume their element through its end tag. Unknown
 * elements are skipped whole.
 */
package com.zalrobex.min.sdk

import org.xmlpull.v1.XmlPullParser

object XmlActionParser {

    fun parseActionList(parser: XmlPullParser): List<UpnpAction> {
        parser.require(XmlPullParser.START_TAG, null, "scpd")

        val actions = mutableListOf<UpnpAction>()

        // Because children are consumed to their own end tags, the first END_TAG reached here is
        // the one closing scpd.
        while (parser.next() != XmlPullParser.END_TAG) {
            // Text and whitespace between elements are ignored.
            if (parser.eventType != XmlPullParser.START_TAG) continue
            when (parser.name) {
                "actionList" -> {
                    // Several actionList elements are concatenated into one result.
                    actions.addAll(parseActions(parser))
                }
                else -> skipTag(parser)
            }
        }
        return actions
    }

    private fun parseActions(parser: XmlPullParser): List<UpnpAction> {
        val actions = mutableListOf<UpnpAction>()
        parser.require(XmlPullParser.START_TAG, null, "actionList")

        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            when (parser.name) {
                "action" -> actions.add(parseAction(parser))
                else -> skipTag(parser)
            }
        }
        return actions
    }

    private fun parseAction(parser: XmlPullParser): UpnpAction {
        parser.require(XmlPullParser.START_TAG, null, "action")

        var actionName = ""
        // A missing name stays empty and a missing argumentList gives no arguments; a later
        // argumentList replaces an earlier one.
        var arguments = emptyList<UpnpArgument>()

        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            when (parser.name) {
                "name" -> actionName = readText(parser)
                "argumentList" -> arguments = parseArgumentList(parser)
                else -> skipTag(parser)
            }
        }

        return UpnpAction(
            name = actionName,
            arguments = arguments
        )
    }

    private fun parseArgumentList(parser: XmlPullParser): List<UpnpArgument> {
        val arguments = mutableListOf<UpnpArgument>()
        parser.require(XmlPullParser.START_TAG, null, "argumentList")

        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            when (parser.name) {
                "argument" -> arguments.add(parseArgument(parser))
                else -> skipTag(parser)
            }
        }
        return arguments
    }

    private fun parseArgument(parser: XmlPullParser): UpnpArgument {
        parser.require(XmlPullParser.START_TAG, null, "argument")

        var argName = ""
        var direction = ""
        var relatedStateVariable = ""

        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            when (parser.name) {
                "name" -> argName = readText(parser)
                "direction" -> direction = readText(parser)
                "relatedStateVariable" -> relatedStateVariable = readText(parser)
                else -> skipTag(parser)
            }
        }
        return UpnpArgument(
            argName = argName,
            direction = direction,
            relatedStateVariable = relatedStateVariable
        )
    }

    fun readText(parser: XmlPullParser): String {
        var result = ""
        // Returns the element's text and moves to its end tag via nextTag. For an empty element,
        // next already lands on the end tag and "" is returned.
        if (parser.next() == XmlPullParser.TEXT) {
            result = parser.text
            parser.nextTag()
        }
        return result
    }

    fun skipTag(parser: XmlPullParser) {
        check(parser.eventType == XmlPullParser.START_TAG)
        // Counts nesting until the matching end tag. For <a><b/></a> the depth goes 1, 2, 1, 0,
        // and the parser stops on </a>.
        var depth = 1
        while (depth > 0) {
            when (parser.next()) {
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.START_TAG -> depth++
            }
        }
    }
}
