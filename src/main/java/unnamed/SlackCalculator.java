/*
 * Two recursive walks over a graph of RunNode dependencies that carry a time value.
 * computeLatestTime keeps the smallest value it reaches and computeEarliestTime the largest. Both
 * add a target's margin when stepping to a node of another run and stop at nodes owned by a
 * ChainedRun. Each crosses its own run between start and end nodes using the wrap dimension.
 */
package unnamed;

import java.util.ArrayList;

public final class SlackCalculator {
    public ArrayList nodes;
    public DimensionRun root;

    public static long computeLatestTime(RunNode node, long time) {
        long childMin;
        DimensionRun run = node.owner;
        ArrayList targets = node.targets;
        // A ChainedRun owner ends the walk and returns the input time unchanged.
        if (run instanceof ChainedRun) {
            return time;
        }
        int size = targets.size();
        long minTime = time;
        for (int i = 0; i < size; i++) {
            RunDependency dependency = (RunDependency) targets.get(i);
            if (dependency instanceof RunNode) {
                RunNode target = (RunNode) dependency;
                // Targets in the same run are skipped; that run is crossed only through the
                // end-to-start step below.
                if (target.owner != run) {
                    childMin = computeLatestTime(target, target.margin + time);
                    minTime = Math.min(minTime, childMin);
                }
            }
        }
        RunNode end = run.endNode;
        RunNode start = run.startNode;
        // From the end node the walk jumps back to the start by subtracting the wrap dimension.
        // For example, time 100 with wrap 40 gives offset 60, and the result is also capped at 60
        // minus start.margin.
        if (node == end) {
            long offset = time - run.getWrapDimension();
            return Math.min(Math.min(minTime, computeLatestTime(start, offset)), offset - start.margin);
        }
        return minTime;
    }

    public static long computeEarliestTime(RunNode node, long time) {
        long childMax;
        DimensionRun run = node.owner;
        ArrayList targets = node.targets;
        if (run instanceof ChainedRun) {
            return time;
        }
        int size = targets.size();
        long maxTime = time;
        for (int i = 0; i < size; i++) {
            RunDependency dependency = (RunDependency) targets.get(i);
            if (dependency instanceof RunNode) {
                RunNode target = (RunNode) dependency;
                if (target.owner != run) {
                    childMax = computeEarliestTime(target, target.margin + time);
                    maxTime = Math.max(maxTime, childMax);
                }
            }
        }
        RunNode start = run.startNode;
        RunNode end = run.endNode;
        // Mirrors the end-node case. Time 0 with wrap 40 and end margin 5 gives offset 40, so the
        // result is at least 35 and at least the earliest time walked from the end at 40.
        if (node == start) {
            long offset = run.getWrapDimension() + time;
            return Math.max(Math.max(maxTime, computeEarliestTime(end, offset)), offset - end.margin);
        }
        return maxTime;
    }
}
