/*
 * Records recent finger positions of a swipe, with their event times, in a fixed ring buffer. When
 * the drag ends, it turns them into a final distance, a fling velocity and a snap direction. A
 * drag starts with initStartDistance and updateStartPosition, which seeds the buffer through
 * resetLastPositions. Each move then passes calcDistance into calcAndSaveCompleteDistance and
 * stores the raw position with addLastPosition. calcHistoricalDistance reads the buffer during the
 * drag, and calcFinalDistance reads it at the end and clears the drag state. The constructor's
 * measure time is both the buffer's slot count and the window in milliseconds that samples must
 * fall into.
 */
package com.n4.framework.view;

public class N4SwipePosition
{
    /**
     * Window in milliseconds before the end event used for velocity; older samples within the
     * measure time only count toward the whole-window snap direction.
     */
    private static final int VELOCITY_MEASURE_TIME = 100;
    public static final int SPEED_MEASURE_TIME = 450;
    public static final int WAIT_MEASURE_TIME = 500;
    private boolean m_inDrag;
    private float m_startMotionPosition = 0;
    private float m_initialDistance = 0;
    private float m_startDistance = 0;
    private float m_lastDistance = 0;
    /**
     * Starts at Long.MIN_VALUE so the first addLastPosition never matches it and is stored as a
     * new sample.
     */
    private long m_lastEventTime = Long.MIN_VALUE;
    private int m_measureTime;
    private float m_lastPositions[];
    private long m_lastPositionTimes[];
    /**
     * Slot for the next write; it may equal the buffer length right after a write and is wrapped
     * by addLastPosition before the next new sample.
     */
    private int m_lastPositionsNextIndex;
    /**
     * Counts every new sample and is not capped at the buffer size; the backward walks stop on a
     * full lap instead.
     */
    private int m_lastPositionsCount;
    private int m_lastFastDirection;
    
    /**
     * measureTime must be at least 1, since resetLastPositions always writes slot 0.
     */
    public N4SwipePosition(int measureTime)
    {
        m_measureTime = measureTime;
        m_lastPositions = new float[measureTime];
        m_lastPositionTimes = new long[measureTime];
        m_lastPositionsNextIndex = 0;
        m_lastPositionsCount = 0;
    }

    public void setInDrag(boolean inDrag)
    {
        m_inDrag = inDrag; 
    }
    
    public boolean isInDrag()
    {
        return m_inDrag;
    }
    
    /**
     * Clears the buffer and the saved complete distance but keeps the start position, start
     * distance and initial distance.
     */
    public void reset()
    {
        m_lastPositionsNextIndex = 0;
        m_lastPositionsCount = 0;
        m_lastDistance = 0;
        m_inDrag = false; 
    }
    
    /**
     * Begins a new motion segment measured from position and added to the distance reached so far,
     * e.g. saved distance 30, start 200, finger at 250 gives calcDistance 50 and complete distance
     * 80.
     */
    public void updateStartPosition(long time, float position)
    {
        m_startMotionPosition = position;
        m_startDistance = m_lastDistance;
        resetLastPositions(time, m_startMotionPosition);
    }
    
    public void initStartDistance(float distance)
    {
        m_initialDistance = distance;
        m_startDistance = m_initialDistance;
        m_lastDistance = m_initialDistance;
    }
    
    public float calcDistance(float position)
    {
        return position - m_startMotionPosition;
    }

    /**
     * Saves the result so calcFinalDistance and checkFastDirection see the latest complete
     * distance.
     */
    public float calcAndSaveCompleteDistance(float distance)
    {
        return m_lastDistance = distance + m_startDistance;
    }
    
    /**
     * Writes distance to outDistanceVelocity[0] and velocity to [1], so the array needs two slots,
     * and returns -1, 0 or 1 as snap direction; outside a drag or in reset state, velocity and
     * snap stay 0.
     */
    public int calcFinalDistance(long eventTime, boolean inResetState, int snapSize, int slowVelocity, int maxVelocity, float[] outDistanceVelocity, float snapCorrection)
    {
        int startIndex = 0;
        int endIndex = 0;
        float finalDistance = 0;
        float finalVelocity = 0;
        int finalSnapDirection = 0;

        if (m_inDrag)
        {
            if (inResetState)
            {
                // Reset state returns to the distance set by initStartDistance, without velocity
                // or snap.
                finalDistance = m_initialDistance;                    
            }
            else
            {
                finalDistance = m_lastDistance;
                
                if (m_lastPositionsCount > 1)
                {
                    // More than one sample means at least one write, so nextIndex is at least 1;
                    // it may equal the buffer length, which still names the last written slot.
                    endIndex = m_lastPositionsNextIndex - 1;
                    startIndex = endIndex;
                    int prevIndex = -1;
                    
                    // walk back to the oldest position still inside the measure time
                    finalSnapDirection = -1;
                    for (int count=m_lastPositionsCount; count>1; --count)
                    {
                        int olderIndex = startIndex - 1;
                        if (olderIndex < 0)
                            olderIndex = m_measureTime - 1;
                        
                        // data too old for MeasureTime?
                        if (olderIndex == endIndex || ((eventTime - m_lastPositionTimes[olderIndex]) > m_measureTime))
                            break; 
                        
                        // prevIndex becomes the oldest sample within 100 ms: the first one whose
                        // older neighbour lies past that window, or the newest if even its
                        // neighbour does.
                        if ((eventTime - m_lastPositionTimes[olderIndex]) > VELOCITY_MEASURE_TIME)
                        {
                            if (prevIndex < 0)
                                prevIndex = startIndex;
                        }
                        startIndex = olderIndex;
                    }
                    // Equal indices mean no older sample lies in the window, so there is no
                    // movement to judge.
                    if (startIndex != endIndex)
                    {
                        if (prevIndex < 0)
                            prevIndex = startIndex;
                        
                        boolean negativeDirection = ((m_lastPositions[endIndex] - m_lastPositions[startIndex]) < 0);
                        float fingerDistance = negativeDirection ? -(m_lastPositions[endIndex] - m_lastPositions[startIndex]) : (m_lastPositions[endIndex] - m_lastPositions[startIndex]);
                        
                        // Movement across the whole window beyond snapSize gives its sign; shorter
                        // movement gives 0.
                        finalSnapDirection = fingerDistance > snapSize ? negativeDirection ? -1 : 1 : 0;
                        
                        // check swipe speed during last VELOCITY_MEASURE_TIME ms
                        float lastDistance = (m_lastPositions[endIndex] - m_lastPositions[prevIndex]);
                        long lastDistanceTime = eventTime - m_lastPositionTimes[prevIndex];
                        boolean negativeLastDirection = lastDistance < 0;
                        float speedLastDistance = negativeLastDirection ? -lastDistance : lastDistance;
                        // Pixels per millisecond times 1000 gives pixels per second, e.g. -60 over
                        // 50 ms is 1200 once the sign is dropped; the time runs to eventTime, not
                        // to the newest sample.
                        float velocity = (speedLastDistance / lastDistanceTime) * 1000;
                        
                        // A recent movement beyond snapSize overrides the direction from the whole
                        // window.
                        if (speedLastDistance > snapSize)
                            finalSnapDirection = negativeLastDirection ? -1 : 1;
                        
                        // Slower swipes keep velocity 0; e.g. 1200 with maxVelocity 1000 and a
                        // negative direction becomes -1000 times snapCorrection.
                        if (velocity >= slowVelocity)
                        {
                            if (velocity > maxVelocity) 
                                velocity = maxVelocity; 
                            
                            if (negativeLastDirection)
                               velocity = -velocity;
                            finalVelocity = velocity * snapCorrection;
                            
                        }
                    }
                    else
                    {
                        finalSnapDirection = 0;
                    }
                }
            }
            
            
        }
        // Cleared in every case so the next drag starts from an empty buffer and zero distances.
        m_inDrag = false;
        m_startDistance = 0;
        m_lastDistance = 0;
        m_lastPositionsNextIndex = 0;
        m_lastPositionsCount = 0;
        
        outDistanceVelocity[0] = finalDistance;
        outDistanceVelocity[1] = finalVelocity;
        return finalSnapDirection;
    }
    
    /**
     * Returns max minus min of the stored positions inside the measure window, walking back from
     * the slot before the newest; fewer than two samples give 0.
     */
    public float calcHistoricalDistance(long eventTime)
    {
        int startIndex = 0;
        int endIndex = 0;
        float minDistance = 0;
        float maxDistance = 0;
        
        if (m_lastPositionsCount > 1)
        {
            endIndex = m_lastPositionsNextIndex - 1;
            startIndex = endIndex;
            boolean isFirstPosition = true;
            for (int count=m_lastPositionsCount; count>1; --count)
            {
                // The walk stops after a full lap or at the first sample older than the window, so
                // a count above the buffer size never revisits a slot.
                startIndex = startIndex - 1;
                if (startIndex < 0)
                    startIndex = m_measureTime - 1;
                
                // data too old for MeasureTime?
                if (startIndex == endIndex || ((eventTime - m_lastPositionTimes[startIndex]) > m_measureTime))
                    break; 

                if (isFirstPosition)
                {
                    isFirstPosition = false;
                    minDistance = m_lastPositions[startIndex];
                    maxDistance = m_lastPositions[startIndex];
                }
                else
                {
                    if (m_lastPositions[startIndex] < minDistance)
                        minDistance = m_lastPositions[startIndex];
                    if (m_lastPositions[startIndex] > maxDistance)
                        maxDistance = m_lastPositions[startIndex];
                }
            }
        }        
           
        return maxDistance - minDistance;
    }

    /**
     * An equal event time replaces the newest position instead of adding a sample; when only the
     * seed sample exists the call is dropped, so the seed keeps its position.
     */
    public void addLastPosition(long eventTime, float position)
    {
        if (m_lastEventTime == eventTime)
        {
            // same event time: overwrite the last stored position
            if (m_lastPositionsCount > 1)
            {
                // Steps back to the newest slot, wrapping from 0 to the end, so the write below
                // overwrites it; that slot's time already equals eventTime.
                m_lastPositionsNextIndex--;
                if (m_lastPositionsNextIndex < 0)
                    m_lastPositionsNextIndex = m_measureTime - 1;
            }
            else
                // no 2nd position => nothing to do
                return;
        }
        else
        {
            // Wraps the slot left past the end by the previous write; once the buffer is full, the
            // oldest sample is overwritten.
            m_lastPositionsNextIndex = m_lastPositionsNextIndex % m_measureTime;
            m_lastPositionsCount++;
            m_lastPositionTimes[m_lastPositionsNextIndex] = eventTime;
            m_lastEventTime = eventTime;
        }
        m_lastPositions[m_lastPositionsNextIndex] = position;
        m_lastPositionsNextIndex++;
    }
    
    /**
     * Returns true when the sign of the saved complete distance differs from the one last
     * reported, and records it; zero distance returns false and changes nothing, and reset makes
     * the next non-zero distance report true.
     */
    public boolean checkFastDirection(boolean reset)
    {
        if (reset)
        {
            m_lastFastDirection = 0;
            return true;
        }
        if (m_lastDistance != 0)
        {
            int actDirection = m_lastDistance < 0 ? -1 : 1; 
            if (actDirection != m_lastFastDirection)
            {
                m_lastFastDirection = actDirection;
                return true;
            } 
        }
        return false;
    }
    
    /**
     * Seeds the buffer with a single sample in slot 0 and records its time, so a same-time
     * addLastPosition right after is dropped.
     */
    public void resetLastPositions(long eventTime, float position)
    {
        m_lastPositions[0] = position;
        m_lastPositionTimes[0] = eventTime;
        m_lastPositionsNextIndex = 1;
        m_lastPositionsCount = 1;
        m_lastEventTime = eventTime; 
    }

}
