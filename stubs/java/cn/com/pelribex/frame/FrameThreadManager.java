// Stand-in for the cn.com.pelribex.frame thread utility (not served here): numbered worker threads (1..n), each running its own queue of tasks in order.
package cn.com.pelribex.frame;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class FrameThreadManager {
    private int threadNum = 1;
    private String namePrefix = "FrameThread_";
    private int cycleInterval = 500;
    private final List<LinkedBlockingQueue<Runnable>> queues = new ArrayList<>();
    private final Random random = new Random();

    public void setThreadNum(int threadNum) {
        this.threadNum = threadNum;
    }

    public void setNamePrefix(String namePrefix) {
        this.namePrefix = namePrefix;
    }

    /** How long (ms) an idle worker waits before looking at its queue again. */
    public void setCycleInterval(int cycleInterval) {
        this.cycleInterval = cycleInterval;
    }

    public synchronized void init() {
        if (!queues.isEmpty()) {
            return;
        }
        for (int i = 1; i <= Math.max(1, threadNum); i++) {
            final LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
            queues.add(queue);
            Thread worker = new Thread(() -> {
                while (!Thread.currentThread().isInterrupted()) {
                    try {
                        Runnable task = queue.poll(cycleInterval, TimeUnit.MILLISECONDS);
                        if (task != null) {
                            task.run();
                        }
                    } catch (InterruptedException e) {
                        return;
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }
            }, namePrefix + i);
            worker.setDaemon(true);
            worker.start();
        }
    }

    /** A worker's number, 1..threadNum, chosen at random. */
    public int getRandomThread() {
        return 1 + random.nextInt(Math.max(1, queues.size()));
    }

    /** Queues task on worker threadNo; false when there is no such worker. */
    public boolean addFrameConsume(FrameConsumeImpl task, int threadNo) {
        if (threadNo < 1 || threadNo > queues.size()) {
            return false;
        }
        return queues.get(threadNo - 1).offer(task);
    }
}
