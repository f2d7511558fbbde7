// Stand-in for Forge's EntityInteractEvent: a player interacts with an entity.
package net.minecraftforge.event.entity.player;

import cpw.mods.fml.common.eventhandler.Event;

import net.minecraft.entity.Entity;

public class EntityInteractEvent extends Event
{
    public final Entity target;

    public EntityInteractEvent(Entity target)
    {
        this.target = target;
    }
}
