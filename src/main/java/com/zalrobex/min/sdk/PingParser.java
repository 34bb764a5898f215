/*
 * Reads the standard output of a running ping command line by line until the stream ends, and
 * fills a SessionBuilder. Each line is classified by substring: "PING" sets the host name and
 * label, "icmp_seq" builds a per-reply result that is reported to the builder's listener and
 * stored, "packets" sets the summary state, and "mdev" sets round-trip statistics. The checks run
 * in that order, so the first match wins and other lines are ignored. Fields are taken by fixed
 * token positions after splitting on spaces, so a line with another layout throws a parse or index
 * exception out of the method.
 */
package com.zalrobex.min.sdk;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

/**
 * Parses raw `ping` utility output into structured result objects.
 * Handles per-packet replies, truncated replies and summary statistics.
 */
public final class PingParser {

    /**
     * Parses the output stream of the 'ping' utility into a [SessionBuilder].
     * Extracts individual sample results (status, RTT, size) and final aggregation stats.
     *
     * @param process the running 'ping' process.
     * @param path    initial host name, replaced by the one in the PING header line.
     * @param count   expected total measurement count.
     * @param runTimeStamp value in seconds, stored in milliseconds.
     * @param owner listener handed to the session builder.
     * @return the populated SessionBuilder.
     */
    public static SessionBuilder parsePing(Process process, String path, int count, double runTimeStamp, PingListener owner) throws IOException {
        // readLine blocks until the process writes or closes its output, so the method returns
        // only after ping ends.
        BufferedReader stdInput = new BufferedReader(new InputStreamReader(process.getInputStream()));

        SessionBuilder result = new SessionBuilder(owner);
        result.name = path;
        result.count = count;
        // For example, 1.5 seconds becomes 1500; the cast drops any fraction of a millisecond.
        result.startTime = (long) (runTimeStamp * 1000);


        String nextLine;
        do {
            nextLine = stdInput.readLine();

            if (nextLine != null) {
                if (StringUtils.contains(nextLine, "PING")) {
                    List<String> headerLine2 = kotlin.text.StringsKt.split(nextLine, new String[]{" "}, 0, 6);
                    String canonicalName = headerLine2.get(1);
                    // The third token with its first and last characters, the parentheses,
                    // removed.
                    String label = headerLine2.get(2).substring(1, headerLine2.get(2).length() - 1);

                    result.name = canonicalName;
                    result.label = label;

                } else if (StringUtils.contains(nextLine, "icmp_seq")) {
                    List<String> headerLine = kotlin.text.StringsKt.split(nextLine, new String[]{" "}, 0, 6);

                    // Only a reply with a parenthesized token and no "truncated" builds a
                    // PingResult2. For "64 bytes from h (a): icmp_seq=1 ttl=57 time=12.3 ms" the
                    // arguments are 64, h, a (dropping "(" and "):"), 1, 57, 12.3 and false.
                    // Without parentheses the tokens shift left by one and a CellSnapshot is
                    // built; a truncated reply gets a round trip of 0.
                    CellSignal pingResult = StringUtils.contains(nextLine, "(") && !StringUtils.contains(nextLine, "truncated") ?
                        new PingResult2(
                            Integer.parseInt(headerLine.get(0)),
                            headerLine.get(3),
                            headerLine.get(4).substring(1, headerLine.get(4).length() - 2),
                            Integer.parseInt((String) kotlin.text.StringsKt.split((CharSequence) headerLine.get(5), new String[]{"="}, 0, 6).get(1)),
                            Integer.parseInt((String) kotlin.text.StringsKt.split((CharSequence) headerLine.get(6), new String[]{"="}, 0, 6).get(1)),
                            !StringUtils.contains(nextLine, "truncated")
                                ? Double.parseDouble((String) kotlin.text.StringsKt.split((CharSequence) headerLine.get(7), new String[]{"="}, 0, 6).get(1))
                                : 0.0,
                            StringUtils.contains(nextLine, "truncated")
                        ) :
                        new CellSnapshot(
                            Integer.parseInt(headerLine.get(0)),
                            headerLine.get(3),
                            Integer.parseInt((String) kotlin.text.StringsKt.split((CharSequence) headerLine.get(4), new String[]{"="}, 0, 6).get(1)),
                            Integer.parseInt((String) kotlin.text.StringsKt.split((CharSequence) headerLine.get(5), new String[]{"="}, 0, 6).get(1)),
                            !StringUtils.contains(nextLine, "truncated")
                                ? Double.parseDouble((String) kotlin.text.StringsKt.split((CharSequence) headerLine.get(6), new String[]{"="}, 0, 6).get(1))
                                : 0,
                            StringUtils.contains(nextLine, "truncated")
                        );

                    // The listener hears each reply as it is parsed, before the reply is stored in
                    // items.
                    result.listener.onPingResult(pingResult);
                    result.items.add(pingResult);

                } else if (StringUtils.contains(nextLine, "packets")) {
                    List<String> headerLine = kotlin.text.StringsKt.split(nextLine, new String[]{" "}, 0, 6);
                    // For "4 packets transmitted, 4 received, 0% packet loss, time 3004ms" this
                    // gives 4, 4, 0.0 and 3004, taking the text before "%" and before "m".
                    result.state = new PingResult(
                        Integer.parseInt(headerLine.get(0)),
                        Integer.parseInt(headerLine.get(3)),
                        Double.parseDouble((String) kotlin.text.StringsKt.split((CharSequence) headerLine.get(5), new String[]{"%"}, 0, 6).get(0)),
                        Integer.parseInt((String) kotlin.text.StringsKt.split((CharSequence) headerLine.get(9), new String[]{"m"}, 0, 6).get(0))
                    );

                } else if (StringUtils.contains(nextLine, "mdev")) {
                    CharSequence charSequence = (CharSequence) kotlin.text.StringsKt.split(nextLine, new String[]{" "}, 0, 6).get(3);
                    List<String> headerLine = kotlin.text.StringsKt.split(charSequence, new String[]{"/"}, 0, 6);
                    // For "rtt min/avg/max/mdev = 10.1/12.3/15.0/1.2 ms" the slash parts are
                    // passed in the order min, max, avg, mdev, that is 10.1, 15.0, 12.3, 1.2.
                    SampleStats pingClock = new SampleStats(
                        Double.parseDouble(headerLine.get(0)),
                        Double.parseDouble(headerLine.get(2)),
                        Double.parseDouble(headerLine.get(1)),
                        Double.parseDouble(headerLine.get(3))
                    );
                    result.clock = pingClock;
                }
            }

        } while (nextLine != null);

        return result;
    }
}
