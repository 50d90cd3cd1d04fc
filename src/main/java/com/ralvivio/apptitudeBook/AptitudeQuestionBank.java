/*
 * Turns one JSON text into twenty-five pairs of static string arrays, one question array and one
 * answer array per aptitude topic, where index i of a topic's answers belongs to index i of its
 * questions. loadQuestions looks up every topic key, checks each entry, then allocates fresh
 * arrays sized to the JSON and fills them. The arrays live in static fields, so every caller in
 * the package shares them and they stay until the next successful load. Any parse or lookup
 * failure is logged, and the arrays from before the call stay in place; they are null before the
 * first successful load.
 */
package com.ralvivio.apptitudeBook;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no instance state; each field is a package-visible static array that loadQuestions
 * replaces as a whole, never element by element in an existing array.
 */
public class AptitudeQuestionBank {

	/**
	 * Question text per topic. Each array stays null until the first successful load and then has
	 * exactly as many entries as that topic's JSON array, which may be zero.
	 */
	static String[] alligationOrMixtureQuestions;
	static String[] compoundInterestQuestions;
	static String[] simpleInterestQuestions;
	static String[] areaQuestions;
	static String[] permutationCombinationQuestions;
	static String[] volumeQuestions;
	static String[] problemOnAgesQuestions;
	static String[] calenderQuestions;
	static String[] squareRootQuestions;
	static String[] problemOnTrainQuestions;
	static String[] timeAndWorkQuestions;
	static String[] problemOnNumbersQuestions;
	static String[] averageQuestions;
	static String[] oddManOutQuestions;
	static String[] partnershipQuestions;
	static String[] clockQuestions;
	static String[] logarithmQuestions;
	static String[] percentageQuestions;
	static String[] pipeAndCisternQuestions;
	static String[] trueDiscountQuestions;
	static String[] bankerDiscountQuestions;
	static String[] ratioAndProportionQuestions;
	static String[] profitLossQuestions;
	static String[] timeAndDistanceQuestions;
	static String[] heightAndDistanceQuestions;

	/**
	 * Answer text per topic, parallel to the matching question array: both are allocated from the
	 * same JSON length, so for any topic the answer at index i belongs to the question at index i.
	 */
	static String[] alligationOrMixtureAnswers;
	static String[] compoundInterestAnswers;
	static String[] simpleInterestAnswers;
	static String[] areaAnswers;
	static String[] permutationCombinationAnswers;
	static String[] volumeAnswers;
	static String[] problemOnAgesAnswers;
	static String[] calenderAnswers;
	static String[] squareRootAnswers;
	static String[] problemOnTrainAnswers;
	static String[] timeAndWorkAnswers;
	static String[] problemOnNumbersAnswers;
	static String[] averageAnswers;
	static String[] oddManOutAnswers;
	static String[] partnershipAnswers;
	static String[] clockAnswers;
	static String[] logarithmAnswers;
	static String[] percentageAnswers;
	static String[] pipeAndCisternAnswers;
	static String[] trueDiscountAnswers;
	static String[] bankerDiscountAnswers;
	static String[] ratioAndProportionAnswers;
	static String[] profitLossAnswers;
	static String[] timeAndDistanceAnswers;
	static String[] heightAndDistanceAnswers;

	// Parses the JSON question bank into per-topic question and answer arrays.
	public static void loadQuestions(String data) {
		// One try block covers the whole load, so the first exception skips every step after it
		// and goes straight to the logging catch at the end.
		try {
			// Parsing the full text first means malformed JSON fails here, before any topic key is
			// looked up.
			JSONObject reader = new JSONObject(data);
			// getJSONArray throws when a key is missing or its value is not an array, so all
			// twenty-five keys must be present with array values for any topic to load; one absent
			// topic blocks every other topic as well.
			JSONArray problemOnNumbersArr = reader.getJSONArray("problemOnNumbers");
			JSONArray percentageArr = reader.getJSONArray("percentage");
			JSONArray averageArr = reader.getJSONArray("average");
			JSONArray profitLossArr = reader.getJSONArray("profitLoss");
			JSONArray problemOnTrainArr = reader.getJSONArray("problemOnTrain");
			// The lookup key is "timeAndwork", with a lowercase w; the JSON text must use exactly
			// that spelling for the time-and-work entries to load.
			JSONArray timeAndWorkArr = reader.getJSONArray("timeAndwork");
			JSONArray timeAndDistanceArr = reader.getJSONArray("timeAndDistance");
			JSONArray heightAndDistanceArr = reader.getJSONArray("heightAndDistance");
			JSONArray problemOnAgesArray = reader.getJSONArray("problemOnAges");
			JSONArray permutationCombinationArr=reader.getJSONArray("permutationCombination");
			JSONArray alligationOrMixtureArr=reader.getJSONArray("alligationOrMixture");
			JSONArray calenderArr=reader.getJSONArray("calender");
			JSONArray clockArr=reader.getJSONArray("clock");
			JSONArray simpleInterestArr=reader.getJSONArray("simpleInterest");
			JSONArray compoundInterestArr=reader.getJSONArray("compoundInterest");
			JSONArray pipeAndCisternArr=reader.getJSONArray("pipeAndCistern");
			JSONArray partnershipArr=reader.getJSONArray("partnership");
			JSONArray trueDiscountArr=reader.getJSONArray("trueDiscount");
			JSONArray bankerDiscountArr=reader.getJSONArray("bankerDiscount");
			JSONArray ratioAndProportionArr=reader.getJSONArray("ratioAndProportion");
			JSONArray areaArr=reader.getJSONArray("area");
			JSONArray volumeArr=reader.getJSONArray("volume");
			JSONArray squareRootArr=reader.getJSONArray("squareRoot");
			JSONArray logarithmArr=reader.getJSONArray("logarithm");
			// This is the last of the twenty-five lookups. Extra keys in the JSON object are
			// ignored, since nothing reads them.
			JSONArray oddManOutArr=reader.getJSONArray("oddManOut");

			// Every element is read once before any field is replaced, so one that is not an object
			// with both "question" and "answer" also throws here and leaves the arrays untouched.
			for (JSONArray arr : new JSONArray[] { problemOnNumbersArr, percentageArr, averageArr, profitLossArr,
					problemOnTrainArr, timeAndWorkArr, timeAndDistanceArr, heightAndDistanceArr, problemOnAgesArray,
					permutationCombinationArr, alligationOrMixtureArr, calenderArr, clockArr, simpleInterestArr,
					compoundInterestArr, pipeAndCisternArr, partnershipArr, trueDiscountArr, bankerDiscountArr,
					ratioAndProportionArr, areaArr, volumeArr, squareRootArr, logarithmArr, oddManOutArr }) {
				// The values read here are thrown away; the calls are made only for the exceptions
				// they raise. A topic whose array is empty passes with no checks at all.
				for (int i = 0; i < arr.length(); i++) {
					arr.getJSONObject(i).getString("question");
					arr.getJSONObject(i).getString("answer");
				}
			}

			// From this point the fields are replaced.
			problemOnNumbersQuestions = new String[problemOnNumbersArr.length()];
			// Each question array is sized from its own JSON array; for example, a "percentage"
			// array of 12 entries gives percentageQuestions indices 0 to 11.
			percentageQuestions = new String[percentageArr.length()];
			averageQuestions = new String[averageArr.length()];
			profitLossQuestions = new String[profitLossArr.length()];
			problemOnTrainQuestions = new String[problemOnTrainArr.length()];
			timeAndWorkQuestions = new String[timeAndWorkArr.length()];
			timeAndDistanceQuestions = new String[timeAndDistanceArr.length()];
			heightAndDistanceQuestions = new String[heightAndDistanceArr.length()];
			problemOnAgesQuestions = new String[problemOnAgesArray.length()];
			permutationCombinationQuestions=new String[permutationCombinationArr.length()];
			alligationOrMixtureQuestions=new String[alligationOrMixtureArr.length()];
			calenderQuestions=new String[calenderArr.length()];
			clockQuestions=new String[clockArr.length()];
			simpleInterestQuestions=new String[simpleInterestArr.length()];
			compoundInterestQuestions=new String[compoundInterestArr.length()];
			pipeAndCisternQuestions=new String[pipeAndCisternArr.length()];
			partnershipQuestions=new String[partnershipArr.length()];
			trueDiscountQuestions=new String[trueDiscountArr.length()];
			bankerDiscountQuestions=new String[bankerDiscountArr.length()];
			ratioAndProportionQuestions=new String[ratioAndProportionArr.length()];
			areaQuestions=new String[areaArr.length()];
			volumeQuestions=new String[volumeArr.length()];
			squareRootQuestions=new String[squareRootArr.length()];
			logarithmQuestions=new String[logarithmArr.length()];
			oddManOutQuestions=new String[oddManOutArr.length()];

			// Answer arrays take the same lengths as their question arrays, which keeps each pair
			// parallel and lets every fill loop below bound itself on the question array alone.
			problemOnNumbersAnswers = new String[problemOnNumbersArr.length()];
			percentageAnswers = new String[percentageArr.length()];
			averageAnswers = new String[averageArr.length()];
			profitLossAnswers = new String[profitLossArr.length()];
			problemOnTrainAnswers = new String[problemOnTrainArr.length()];
			timeAndWorkAnswers = new String[timeAndWorkArr.length()];
			timeAndDistanceAnswers = new String[timeAndDistanceArr.length()];
			heightAndDistanceAnswers = new String[heightAndDistanceArr.length()];
			problemOnAgesAnswers = new String[problemOnAgesArray.length()];
			permutationCombinationAnswers=new String[permutationCombinationArr.length()];
			alligationOrMixtureAnswers=new String[alligationOrMixtureArr.length()];
			calenderAnswers=new String[calenderArr.length()];
			clockAnswers=new String[clockArr.length()];
			simpleInterestAnswers=new String[simpleInterestArr.length()];
			compoundInterestAnswers=new String[compoundInterestArr.length()];
			pipeAndCisternAnswers=new String[pipeAndCisternArr.length()];
			partnershipAnswers=new String[partnershipArr.length()];
			trueDiscountAnswers=new String[trueDiscountArr.length()];
			bankerDiscountAnswers=new String[bankerDiscountArr.length()];
			ratioAndProportionAnswers=new String[ratioAndProportionArr.length()];
			areaAnswers=new String[areaArr.length()];
			volumeAnswers=new String[volumeArr.length()];
			squareRootAnswers=new String[squareRootArr.length()];
			logarithmAnswers=new String[logarithmArr.length()];
			oddManOutAnswers=new String[oddManOutArr.length()];
			
			

			// The loops are independent, so their order does not matter. Each element has been
			// checked above to be a JSON object with both "question" and "answer".
			for (int i = 0; i < alligationOrMixtureQuestions.length; i++) {
				// Worked case: for {"question":"Q1","answer":"A1"} at index 0 of the
				// "alligationOrMixture" array, index 0 of alligationOrMixtureQuestions becomes
				// "Q1" and index 0 of alligationOrMixtureAnswers becomes "A1".
				JSONObject obj = alligationOrMixtureArr.getJSONObject(i);
				alligationOrMixtureQuestions[i] = obj.getString("question")
						.toString();
				alligationOrMixtureAnswers[i] = obj.getString("answer")
						.toString();

			}
			for (int i = 0; i < simpleInterestQuestions.length; i++) {
				JSONObject obj = simpleInterestArr.getJSONObject(i);
				simpleInterestQuestions[i] = obj.getString("question")
						.toString();
				simpleInterestAnswers[i] = obj.getString("answer")
						.toString();

			}
			for (int i = 0; i < compoundInterestQuestions.length; i++) {
				JSONObject obj = compoundInterestArr.getJSONObject(i);
				compoundInterestQuestions[i] = obj.getString("question")
						.toString();
				compoundInterestAnswers[i] = obj.getString("answer")
						.toString();

			}
			// Entries keep the order of the JSON array, so the position of an item in the source
			// text is the index callers use to reach both its question and its answer.
			for (int i = 0; i < areaQuestions.length; i++) {
				JSONObject obj = areaArr.getJSONObject(i);
				areaQuestions[i] = obj.getString("question")
						.toString();
				areaAnswers[i] = obj.getString("answer")
						.toString();

			}
			for (int i = 0; i < permutationCombinationQuestions.length; i++) {
				JSONObject obj = permutationCombinationArr.getJSONObject(i);
				permutationCombinationQuestions[i] = obj.getString("question")
						.toString();
				permutationCombinationAnswers[i] = obj.getString("answer")
						.toString();
			}
			for (int i = 0; i < volumeQuestions.length; i++) {
				JSONObject obj = volumeArr.getJSONObject(i);
				volumeQuestions[i] = obj.getString("question")
						.toString();
				volumeAnswers[i] = obj.getString("answer")
						.toString();
			}
			for (int i = 0; i < problemOnAgesQuestions.length; i++) {
				JSONObject obj = problemOnAgesArray.getJSONObject(i);
				problemOnAgesQuestions[i] = obj.getString("question")
						.toString();
				problemOnAgesAnswers[i] = obj.getString("answer")
						.toString();
			}
			// The key and the field names use the spelling "calender", and the JSON key must be
			// written the same way.
			for (int i = 0; i < calenderQuestions.length; i++) {
				JSONObject obj = calenderArr.getJSONObject(i);
				calenderQuestions[i] = obj.getString("question")
						.toString();
				calenderAnswers[i] = obj.getString("answer")
						.toString();
			}
			for (int i = 0; i < squareRootQuestions.length; i++) {
				JSONObject obj = squareRootArr.getJSONObject(i);
				squareRootQuestions[i] = obj.getString("question")
						.toString();
				squareRootAnswers[i] = obj.getString("answer")
						.toString();
			}
			for (int i = 0; i < problemOnTrainQuestions.length; i++) {
				JSONObject obj = problemOnTrainArr.getJSONObject(i);
				problemOnTrainQuestions[i] = obj.getString("question")
						.toString();
				problemOnTrainAnswers[i] = obj.getString("answer").toString();
			}
			for (int i = 0; i < timeAndWorkQuestions.length; i++) {
				JSONObject obj = timeAndWorkArr.getJSONObject(i);
				timeAndWorkQuestions[i] = obj.getString("question").toString();
				timeAndWorkAnswers[i] = obj.getString("answer").toString();
			}
			for (int i = 0; i < problemOnNumbersQuestions.length; i++) {
				JSONObject obj = problemOnNumbersArr.getJSONObject(i);
				problemOnNumbersQuestions[i] = obj.getString("question")
						.toString();
				problemOnNumbersAnswers[i] = obj.getString("answer").toString();
			}
			for (int i = 0; i < averageQuestions.length; i++) {
				JSONObject obj = averageArr.getJSONObject(i);
				averageQuestions[i] = obj.getString("question").toString();
				averageAnswers[i] = obj.getString("answer").toString();
			}
			for (int i = 0; i < partnershipQuestions.length; i++) {
				JSONObject obj = partnershipArr.getJSONObject(i);
				partnershipQuestions[i] = obj.getString("question").toString();
				partnershipAnswers[i] = obj.getString("answer").toString();
			}
			for (int i = 0; i < clockQuestions.length; i++) {
				JSONObject obj = clockArr.getJSONObject(i);
				clockQuestions[i] = obj.getString("question").toString();
				clockAnswers[i] = obj.getString("answer").toString();
			}
			for (int i = 0; i < logarithmQuestions.length; i++) {
				JSONObject obj = logarithmArr.getJSONObject(i);
				logarithmQuestions[i] = obj.getString("question").toString();
				logarithmAnswers[i] = obj.getString("answer").toString();
			}
			for (int i = 0; i < percentageQuestions.length; i++) {
				JSONObject obj = percentageArr.getJSONObject(i);
				percentageQuestions[i] = obj.getString("question").toString();
				percentageAnswers[i] = obj.getString("answer").toString();
			}
			for (int i = 0; i < pipeAndCisternQuestions.length; i++) {
				JSONObject obj = pipeAndCisternArr.getJSONObject(i);
				pipeAndCisternQuestions[i] = obj.getString("question").toString();
				pipeAndCisternAnswers[i] = obj.getString("answer").toString();
			}
			for (int i = 0; i < trueDiscountQuestions.length; i++) {
				JSONObject obj = trueDiscountArr.getJSONObject(i);
				trueDiscountQuestions[i] = obj.getString("question").toString();
				trueDiscountAnswers[i] = obj.getString("answer").toString();
			}
			for (int i = 0; i < bankerDiscountQuestions.length; i++) {
				JSONObject obj = bankerDiscountArr.getJSONObject(i);
				bankerDiscountQuestions[i] = obj.getString("question").toString();
				bankerDiscountAnswers[i] = obj.getString("answer").toString();
			}
			for (int i = 0; i < ratioAndProportionQuestions.length; i++) {
				JSONObject obj = ratioAndProportionArr.getJSONObject(i);
				ratioAndProportionQuestions[i] = obj.getString("question").toString();
				ratioAndProportionAnswers[i] = obj.getString("answer").toString();
			}
			for (int i = 0; i < oddManOutQuestions.length; i++) {
				JSONObject obj = oddManOutArr.getJSONObject(i);
				oddManOutQuestions[i] = obj.getString("question").toString();
				oddManOutAnswers[i] = obj.getString("answer").toString();
			}
			
			// When a topic's JSON array is empty, its loop body never runs and both of its arrays
			// end at length zero rather than null, so callers can tell an empty topic from one
			// that never loaded.
			for (int i = 0; i < profitLossQuestions.length; i++) {
				JSONObject obj = profitLossArr.getJSONObject(i);
				profitLossQuestions[i] = obj.getString("question").toString();
				profitLossAnswers[i] = obj.getString("answer").toString();
			}
			for (int i = 0; i < timeAndDistanceQuestions.length; i++) {
				JSONObject obj = timeAndDistanceArr.getJSONObject(i);
				timeAndDistanceQuestions[i] = obj.getString("question").toString();
				timeAndDistanceAnswers[i] = obj.getString("answer").toString();
			}
			// After this last loop every field holds a new array. Arrays that callers took from an
			// earlier load are not written to and keep their old text.
			for (int i = 0; i < heightAndDistanceQuestions.length; i++) {
				JSONObject obj = heightAndDistanceArr.getJSONObject(i);
				heightAndDistanceQuestions[i] = obj.getString("question").toString();
				heightAndDistanceAnswers[i] = obj.getString("answer").toString();
			}

		} catch (Exception e) {
			// Every failure ends here, before any field is replaced. It is only logged under the tag
			// "Error", and the caller gets no exception or return value.
			Log.e("Error", e.toString());
		}

	}
}
