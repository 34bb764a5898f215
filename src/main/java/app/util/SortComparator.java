/*
 * One Comparator whose rule is picked by the kind passed to the constructor. compare switches on
 * the kind and casts both arguments to the type that rule expects, so a mismatched kind and
 * element type throws ClassCastException. Some kinds reuse others by building new instances, as
 * kind 4 does with kinds 7 and 8. A negative result puts o1 first.
 */
package app.util;

import comparison.ChainOrigin;
import comparison.ChainedComparison;
import comparison.ValueOrdering;

import diagnostics.SessionData;

import events.StoredEvent;

import files.FileNaming;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import keyed.KeyedValue;

import labels.LabeledValue;

import levels.LevelEntry;

import naming.NamedRank;

import org.apache.tika.language.detect.LanguageDetector;
import org.apache.tika.language.translate.Translator;
import org.apache.tika.utils.CompareUtils;

import ranking.RankedEntry;

import records.RecordGroup;
import records.TimedRecord;

import registry.Registry;

import scoring.WeightedItem;

import selection.AppConfig;
import selection.Candidate;
import selection.CandidateOrderings;
import selection.GroupedOption;
import selection.ScoredOption;

import weights.WeightEntry;

public final class SortComparator implements Comparator {
	public final int kind;

	public SortComparator(int kind) {
		this.kind = kind;
	}

	@Override
	public final int compare(Object o1, Object o2) {
		switch (kind) {
			case 0:
				// missing timestamps first, then newest first
				final SessionData e1 = (SessionData) o1;
				final SessionData e2 = (SessionData) o2;
				// Example: createdAt 200 against 100 gives -1, so 200 sorts first; longValue()
				// makes the equality test compare values rather than boxed references.
				return (e1.createdAt != null) ?
						(
								(e2.createdAt != null)
										&&
										(e2.createdAt < e1.createdAt)
						) ?
								-1
								:
								(
										(e2.createdAt != null)
												&&
												(e2.createdAt.longValue() == e1.createdAt) ?
												0
												:
												1
								) :
						-1
				;
			case 1:
				// Descending by subtraction: ranks 5 and 2 give 2 - 5 = -3, so 5 comes first.
				return ((RankedEntry) o2).rank - ((RankedEntry) o1).rank;
			case 2:
				Integer lhs = (Integer) o1;
				Integer rhs = (Integer) o2;
				// -1 sorts ahead of every other value; other values sort ascending by subtraction,
				// so compare(-1, 4) is -1 and compare(3, 7) is -4.
				return (
					(lhs) == -1 ? (rhs == -1 ? 0 : -1) : (rhs == -1 ? 1 : lhs-rhs)
				);
			case 3:
				// Reads element 0 of each list, so empty lists throw.
				return Integer.compare(
						((List<AppConfig>) o1).get(0).sortId,
						((List<AppConfig>) o2).get(0).sortId
				);
			case 4:
				List<Candidate> left = (List<Candidate>) o1;
				List<Candidate> right = (List<Candidate>) o2;
				// Finds each group's best candidate under kind 7, then chains three keys: the best
				// candidates, the list sizes, and each group's best under kind 8, compared with
				// kind 8.
				final Candidate leftMax = (Candidate) Collections.max(left, new SortComparator(7));
				final Candidate rightMax = (Candidate) Collections.max(right, new SortComparator(7));

				ChainedComparison c = ChainOrigin.fromResult(Candidate.compareCandidates(leftMax, rightMax));
				c = c.compareInts(left.size(), right.size());
				c = c.compareWith(
						Collections.max(left, new SortComparator(8)),
						Collections.max(right, new SortComparator(8)),
						new SortComparator(8)
				);

				return c.result();
			case 5:
				// Takes each list's maximum by natural ordering, so the lists must be non-empty
				// and hold Comparable items.
				return ((ScoredOption) Collections.max((List) o1)).compareScore(
						(ScoredOption) Collections.max((List) o2)
				);
			case 6:
				return ((List<GroupedOption>) o1).get(0).compareGroup(
						((List<GroupedOption>) o2).get(0)
				);
			case 7:
				return Candidate.compareCandidates((Candidate) o1, (Candidate) o2);
			case 8:
				final Candidate playsong = (Candidate) o1;
				final Candidate played = (Candidate) o2;

				final int playsongid = playsong.tier;
				// The ordering for magnitude and tier comes from o1's flags only: natural when
				// eligible and supported, otherwise inverted.
				final ValueOrdering ordering = playsong.eligible && (playsong.supported) ? CandidateOrderings.valueOrdering : CandidateOrderings.valueOrdering.inverse();
				final int playedId = played.tier;

				final ChainedComparison c_ = ChainedComparison.start
						.compareFlags(
								playsong.preferred,
								played.preferred
						)
						.compareWith(
								playsong.magnitude,
								played.magnitude,
								ordering
						);
				// The order key joins the chain only when o1 is both ordered and order-enabled;
				// otherwise the chain goes straight from magnitude to matched.
				return (((playsong.ordered) && (playsong.orderEnabled))
						? c_.compareInts(
								playsong.order,
								played.order
						)
						: c_)
						.compareFlags(
								playsong.matched,
								played.matched
						)
						.compareWith(
								playsongid,
								playedId,
								ordering
						)
						.result();
			case 9:
				return ((WeightedItem) o1).index - ((WeightedItem) o2).index;
			case 10:
				// Float.compare places NaN above every number and -0.0 below 0.0.
				return Float.compare(
					((WeightedItem) o1).weight,
						((WeightedItem) o2).weight
				);
			case 11:
				// missing timestamps first, then newest first
				final StoredEvent e11 = (StoredEvent) o1;
				final StoredEvent e21 = (StoredEvent) o2;
				return (e11.timestamp != null) ?
						(
								(e21.timestamp != null)
										&&
										(e21.timestamp < e11.timestamp)
						) ?
								-1
								:
								(
										(e21.timestamp != null)
												&&
												(e21.timestamp.longValue() == e11.timestamp) ?
												0
												:
												1
								) :
						-1
				;
			case 12:
				// Descending: weights 3 and 9 put 9 first.
				return Integer.compare(((WeightEntry) o2).weight, ((WeightEntry) o1).weight);
			case 13: // newest file first
				// lastModified is 0 for a missing file, so such files sort last.
				return Long.compare(((File) o2).lastModified(), ((File) o1).lastModified());
			case 14:
				return ((Registry.Entry) o1).key().compareTo(((Registry.Entry) o2).key());
			case 15:
				return (((String) o1).compareTo((String) o2));
			case 16: // byte[]: shorter first, then byte by byte
				byte[] a = (byte[]) o1;
				byte[] b = (byte[]) o2;
				if (a.length != b.length) {
					return a.length - b.length;
				}
				for (int i = 0; i < a.length; i++) {
					// Bytes are signed, so 0x80 and above sort before 0x00; arrays of lengths 2
					// and 3 give -1 before any byte is read.
					if (a[i] != b[i]) return a[i] - b[i];
				}
				return 0;
			case 17:
				return Integer.compare(((LevelEntry) o2).level, ((LevelEntry) o1).level);
			case 18: // file names in descending order
				return ((File) o2).getName().compareTo((((File) o1).getName()));
			case 19: // file name prefixes in ascending order
				// A name shorter than FileNaming.prefixLength makes substring throw.
				return ((File) o1).getName().substring(0, FileNaming.prefixLength).compareTo(((File) o2).getName().substring(0, FileNaming.prefixLength));
			// Example: 7 has three set bits and 8 has one, so compare(7, 8) = 1 - 3 = -2 and 7
			// comes first.
			case 20: {
				// more set bits first
				return Integer.bitCount((Integer) o2) - Integer.bitCount((Integer) o1);
			}
			case 21:
				return Integer.compare(((RecordGroup)o1).head.position, ((RecordGroup)o2).head.position);
			case 22:
				return Long.compare(((TimedRecord) o1).time, ((TimedRecord) o2).time);
			case 23: // by class name
				return CompareUtils.compareClassName(
						(Translator) o1,
						(Translator) o2
				);
			case 24: // by rank, then by name
				NamedRank othera = (NamedRank) o1;
				NamedRank thisa = (NamedRank) o2;
				// Example: equal ranks fall through to name order; ranks 1 and 3 give -1 without
				// reading the names.
				return Integer.compare(othera.rank, thisa.rank) == 0 ? othera.name.compareTo(thisa.name) : Integer.compare(othera.rank, thisa.rank);
			case 25: // by class name
				return CompareUtils.compareClassName(
						(LanguageDetector) o1,
						(LanguageDetector) o2
				);
			case 26: // by class name
				return CompareUtils.compareClassName(
						(Object) o1,
						(Object) o2
				);
			case 27:
				KeyedValue e = (KeyedValue) o1;
				KeyedValue e22 = (KeyedValue) o2;
				return e.key.compareTo(e22.key);
			case 28: // every pair ranks equal
				return Integer.compare(1, 1);
			// Reached by any kind not listed above, including negative ones; orders by label.
			default:
				LabeledValue e3 = (LabeledValue) o1;
				LabeledValue e23 = (LabeledValue) o2;
				return e3.label.compareTo(e23.label);
		}
	}
}
