/*
 * Abstract base for the states of a transport change detector. Each state holds the detector
 * config and its own start and end times in milliseconds. Its transition methods build the next
 * state and pass this state's config on to it. withTransportMode maps a classified mode to a
 * concrete state. toOffTheGrid and toPendingChange always build their fixed state.
 * continueWithMode returns null unless a subclass overrides it. Subclasses supply the type and
 * name, and unprocessed events are reprocessed unless a subclass says otherwise.
 */
package com.dortelor.sdk.eventtimeline.transportchangedetector.states;

import com.dortelor.sdk.eventtimeline.transportclassification.ClassifiedTransportMode;

import detectorconfig.DetectorConfig;

import modestates.BikingState;
import modestates.BusState;
import modestates.CarState;
import modestates.MotorcycleState;
import modestates.OffTheGridState;
import modestates.OnFootState;
import modestates.PendingChangeState;
import modestates.RailState;
import modestates.RunningState;
import modestates.StateCallback;
import modestates.TrainState;
import modestates.TramState;
import modestates.VehicleState;
import modestates.WalkingState;

import models.TransportChangeEvent;
import models.TransportEventSource;
import models.TransportStateInfo;

public abstract class State {
    /**
     * Shared by reference with every state built through the transition methods below.
     */
    public final DetectorConfig config;
    public final long endTimeMs;
    public final long startTimeMs;

    public enum UnprocessedEventAction {
        ACTION_IGNORE,
        ACTION_REPROCESS
    }

    public State(DetectorConfig config, long startTimeMs, long endTimeMs) {
        this.config = config;
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
    }

    // Returns null for modes without a matching state
    public final State withTransportMode(ClassifiedTransportMode mode, long startTimeMs,long endTimeMs,  StateCallback stateCallback,boolean shouldNotifyPredictor) {
        // Each of twelve classified modes maps to its own state. The times come from the
        // arguments, not from this state's startTimeMs and endTimeMs.
        if (mode == ClassifiedTransportMode.BIKING) {
            return new BikingState(this.config, startTimeMs, endTimeMs, shouldNotifyPredictor);
        }
        else if (mode == ClassifiedTransportMode.TRAM) {
            return new TramState(this.config, startTimeMs, endTimeMs, shouldNotifyPredictor);
        }
        else if (mode == ClassifiedTransportMode.CAR) {
            return new CarState(this.config, startTimeMs, endTimeMs, shouldNotifyPredictor);
        }
        else if (mode == ClassifiedTransportMode.TRAIN) {
            return new TrainState(this.config, startTimeMs, endTimeMs, shouldNotifyPredictor);
        }
        else if (mode == ClassifiedTransportMode.WALKING) {
            return new WalkingState(this.config, startTimeMs, endTimeMs, shouldNotifyPredictor);
        }
        else if (mode == ClassifiedTransportMode.IDLE) {
            // Only the idle state receives stateCallback, which its constructor takes between the
            // two timestamps; every other mode ignores the callback.
            return new IdleState(this.config, startTimeMs, stateCallback, endTimeMs, shouldNotifyPredictor);
        }
        else if (mode == ClassifiedTransportMode.RUNNING) {
            return new RunningState(this.config, startTimeMs, endTimeMs, shouldNotifyPredictor);
        }
        else if (mode == ClassifiedTransportMode.BUS) {
            return new BusState(this.config, startTimeMs, endTimeMs, shouldNotifyPredictor);
        }
        else if (mode == ClassifiedTransportMode.ON_FOOT) {
            return new OnFootState(this.config, startTimeMs, endTimeMs, shouldNotifyPredictor);
        }
        else if (mode == ClassifiedTransportMode.VEHICLE) {
            return new VehicleState(this.config, startTimeMs, endTimeMs, shouldNotifyPredictor);
        }
        else if (mode == ClassifiedTransportMode.RAIL) {
            return new RailState(this.config, startTimeMs, endTimeMs, shouldNotifyPredictor);
        }
        else if (mode == ClassifiedTransportMode.MOTORCYCLE) {
            return new MotorcycleState(this.config, startTimeMs, endTimeMs, shouldNotifyPredictor);

        }else return null;
    }

    public abstract TransportStateInfo.Type getType();

    public abstract String getName();

    /**
     * Default for all states; a subclass returns ACTION_IGNORE to drop unprocessed events instead.
     */
    public UnprocessedEventAction getUnprocessedAction() {
        return UnprocessedEventAction.ACTION_REPROCESS;
    }

    /**
     * Reachable from any state and never null, unlike withTransportMode and continueWithMode.
     */
    public State toOffTheGrid(long startTimeMs, long endTimeMs) {
        return new OffTheGridState(this.config, startTimeMs, endTimeMs);
    }

    public State continueWithMode( ClassifiedTransportMode mode, long startTimeMs, long endTimeMs,  boolean shouldNotifyPredictor) {
        // Base behaviour offers no continuation, so a caller gets null unless the concrete state
        // overrides this.
        return null;
    }

    public State toPendingChange(long startTimeMs, long endTimeMs, TransportEventSource eventSource, TransportChangeEvent changeEvent) {
        // The constructor takes the event and its source before the timestamps, the reverse of
        // this method's parameter order.
        return new PendingChangeState(this.config, changeEvent, eventSource, startTimeMs, endTimeMs);
    }
}
