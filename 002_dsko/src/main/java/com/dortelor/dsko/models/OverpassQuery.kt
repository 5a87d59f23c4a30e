/*
 * Builds an Overpass API request URL that selects map features inside a bounding box around a
 * coordinate, and percent-encodes such a query for use over HTTP. makeMappingsBody derives the
 * box, stores every node, way and relation in it as the named set .all, then unions many tag-regex
 * filters over that set and asks for JSON output with geometry. The class holds no state, so its
 * methods can be called in any order. The string that makeMappingsBody returns still contains raw
 * quotes, carets, pipes, a > and newlines, which httpFriendlyQuery encodes or removes.
 */
package com.dortelor.dsko.models

import com.dortelor.dsko.modules.PointLocation

class OverpassQuery {
    /**
     * Concatenates four pieces in a fixed order: the interpreter endpoint with the [out:json]
     * setting, the box statement that fills .all, the filter statements, and the union's close
     * followed by the output statement. The filters read .all and must sit inside the parenthesis
     * opened by boxStr, so reordering the pieces breaks the Overpass program.
     */
    fun makeMappingsBody(coordString: String, radius: Double): String {
        // PointLocation parses coordString, and radius is passed on unchanged; the resulting box
        // supplies the four edges used below.
        val box = makeBBoxFromRadius(PointLocation(coordString), radius)
        val urlStartStr = "https://www.overpass-api.de/api/interpreter?data=[out:json];"
        // Overpass expects box edges as south, west, north, east. With south 52.4, west 13.3,
        // north 52.6 and east 13.5 this yields nwr(52.4,13.3,52.6,13.5)->.all;( and the trailing
        // parenthesis opens the union that urlEndStr closes.
        val boxStr = "nwr(" + box.south.toString() + "," + box.west.toString() + "," + box.north.toString() + "," + box.east.toString() + ")->.all;("
        // Closes the union and prints the unioned elements together with their geometry instead of
        // bare ids.
        val urlEndStr = ");out geom;"

        // Each line keeps the elements of .all whose given key matches one of the listed values
        // exactly, because the regex is anchored with ^ and $. In a raw string a bare $ would
        // start a template, so ${'$'} emits a literal dollar sign. trimIndent drops the blank
        // first and last lines, and replace then removes every remaining space. That works only
        // because no listed value contains a space; the newlines between statements stay.
        val tagFilters = """
            nwr.all[shop~"^(supermarket|department_store|wholesale|mall|shopping_centre|general|yes|food|bakery|pastry|butcher|grocery|delicatessen|deli|greengrocer|seafood|fish|fishmonger|spices|health_food|chocolate|confectionery|dairy|cheese|tea|coffee|convenience|alcohol|wine|winery|beverages|bag|leather|jewelry|jewellery|watches|charity|second_hand|pawnbroker|variety_store|discount|clothes|boutique|fashion|shoes|shoe_repair|tailor|beauty|cosmetics|perfumery|perfume|hairdresser|hairdresser_supply|tattoo|piercing|chemist|pharmacy|herbalist|health|medical|medical_supply|nutrition_supplements|optician|audiologist|hearing_aids|pet|pet_grooming|doityourself|electrical|hardware|paint|fireplace|furnace|interior_decoration|antiques|antique|glass|bathroom_furnishing|lamps|kitchen|window_blind|curtain|houseware|furniture|electronics|vacuum_cleaner|hifi|florist|garden_centre|garden_furniture|bed|carpet|doors|tiles|flooring|bicycle|car|vehicles|tyres|car_parts|car_repair|motorcycle_repair|motorcycle|spare_parts|computer|mobile_phone|communication|fishing|hunting|weapons|guns|gun|scuba_diving|dive|snowmobile|jetski|ski|golf|religion|hobby|outdoor|sports|art|gallery|frame|photo|photo_studio|craft|games|toys|video_games|video|model|music|musical_instrument|musicalinstruments|travel_agency|books|collector|fabric|pottery|camera|photography|ceramics|sewing|party|pyrotechnics|fireworks|souvenir|office_supplies|stationery|printing|newsagent|kiosk|gift|copyshop|dry_cleaning|laundry|locksmith|tobacco|ecigarette|baby_goods|ice_cream|cafe|solarium|massage|salon|betting|bookmaker|lottery|gambling|fuel|gas|money_lender|insurance|estate_agent)${'$'}"];
        nwr.all[building~"^(supermarket|retail|kiosk|sports_centre|stadium|sports_hall|synagogue|temple|church|cathedral|mosque|school|university|college|kindergarten|hospital|hotel|train_station|office|commercial|industrial|brewery|public|residential|apartments|boathouse|house|terrace)${'$'}"];
        nwr.all[amenity~"^(shop|veterinary|animal_breeding|animal_shelter|car_wash|marketplace|winery|pharmacy|audiologist|car_repair|vehicle_inspection|motorcycle_rental|bicycle_rental|car_rental|fast_food|ice_cream|hotdog|food_court|restaurant|cafe|biergarten|nightclub|stripclub|bar|pub|swimming_pool|gym|ski_school|dancing_school|spa|sauna|public_bath|fish_spa|gambling|cinema|theatre|festival_grounds|concert_hall|music_venue|arts_centre|casino|planetarium|placeofworship|monastery|dive_centre|brothel|swingerclub|internet_cafe|park|music_school|driving_school|education|university|college|school|kindergarten|childcare|nursery|preschool|hospital|clinic|hospice|doctors|dentist|nursing_home|social_facility|retirement_home|community_center|social_centre|hotel|conference_centre|exhibition_centre|exhibitioncenter|expositioncentre|conventioncentre|convention_center|events_centre|events_venue|taxi|bus_station|ferry_terminal|fuel|charging_station|parking|bureau_de_change|financial_advice|bank|atm|registeroffice|public_building|police|fire_station|rescue_station|townhall|administration|embassy|courthouse|post_office|library)${'$'}"];
        nwr.all[craft~"^(optician|confectionery|winery|tailor|dressmaker|jeweller)${'$'}"];
        nwr.all[office~"^(travel_agent|educational_institution|engineer|notary|logistics|property_management|charity|coworking|financial|accountant|it|newspaper|telecommunication|company|estate_agent|architect|employment_agency|research|lawyer|administrative|ngo|quango|government|taxadvisor|register|tax)${'$'}"];
        nwr.all[tourism~"^(wine_cellar|zoo|aquarium|museum|gallery|attraction|theme_park|viewpoint|hotel|resort|chalet|motel|hostel|guest_house|alpine_hut|camp_site|caravan_site|information|apartment)${'$'}"];
        nwr.all[clothes~"^(underwear|sports)${'$'}"];
        nwr.all[service~"^(parts)${'$'}"];
        nwr.all[cuisine~"^(dessert|pie|cake|donut|burger|chicken|wings|friture|sub|sandwich|bagel|crepe|pancake|barbecue|pasta|pizza|italianpizza|italian|breakfast|seafood|fish|steakhouse|steak|sushi|japanese|thai|noodle|korean|curry|indian|vietnamese|tapas|chinese|asian|mexican|french|german|greek|turkish|spanish|international|american|mediterranean|grill|brunch|coffee_shop|tea_shop)${'$'}"];
        nwr.all[fast_food~"^(cafeteria)${'$'}"];
        nwr.all[cafe~"^(time_cafe)${'$'}"];
        nwr.all[leisure~"^(sports_centre|fitness_centre|fitness_station|swimming_pool|water_park|stadium|arena|pitch|horse_riding|golf_course|soccer_golf|bowling_alley|sauna|turkish_bath|tanning_salon|adult_gaming_centre|gambling|video_arcade|amusement_arcade|beach_resort|swimming_area|beach|recreation_ground|garden|park|dog_park|playground|casino|marina|summer_camp|common|nature_reserve|landscape_reserve|fishing|resort)${'$'}"];
        nwr.all[landuse~"^(winter_sports|recreation_ground|port|harbour|forest)${'$'}"];
        nwr.all[sport~"^(ski_jumping|aikido|american_football|archery|athletics|australian_football|badminton|padel|balle_pelote|bandy|base|baseball|lacrosse|basketball|beachvolleyball|bmx|bobsleigh|boxing|canadian_football|canoe|canoe_polo|climbing|climbing_adventure|cricket|cricket_nets|croquet|curling|cycling|diving|equestrian|fencing|field_hockey|free_flying|futsal|gaelic_football|gaelic_games|golf|gymnastics|handball|hapkido|sumo|wrestling|karate|taekwondo|hockey|ice_hockey|ice_skating|ice_stock|judo|karting|kitesurfing|korfball|motocross|motor|multi|netball|obstacle_course|paddle_tennis|parachuting|paragliding|pelota|racquet|roller_skating|rowing|rugby|rugby_league|rugby_union|running|sailing|scuba_diving|shooting|skateboard|skating|skiing|soccer|football|footballgolf|surfing|swimming|table_tennis|team_handball|tennis|volleyball|waterski|yoga|pin|bowls|billiards|boules|chess|darts|horseshoes|model_aerodrome|table_soccer|horse_racing|dog_racing|cockfighting|lasertag|paintball)${'$'}"];
        nwr.all[baseball~"^(softball)${'$'}"];
        nwr.all[golf~"^(driving_range|green)${'$'}"];
        nwr.all[club~"^(sport|automobile|motorcycle)${'$'}"];
        nwr.all[natural~"^(beach|peak|wetland|water)${'$'}"];
        nwr.all[zoo~"^(safari_park|wildlife_park)${'$'}"];
        nwr.all[museum~"^(technology|archaeological|railway|transport|history|art|military|local)${'$'}"];
        nwr.all[historic~"^(castle|memorial|tomb|fort|church|monastery)${'$'}"];
        nwr.all[religion~"^(muslim|christian|hind|jain|buddhist|zoroastrian|taoist|pagan|multifaith|sikh|jewish)${'$'}"];
        nwr.all[water~"^(lake)${'$'}"];
        nwr.all[emergency~"^(yes)${'$'}"];
        nwr.all[social_facility~"^(hospice|nursing_home|assisted_living|group_home|day_care)${'$'}"];
        nwr.all[camp_site~"^(reception)${'$'}"];
        nwr.all[aeroway~"^(aerodrome|airport)${'$'}"];
        nwr.all[public_transport~"^(station)${'$'}"];
        nwr.all[highway~"^(bus_stop)${'$'}"];
        nwr.all[railway~"^(tramstop|halt|station)${'$'}"];
        nwr.all[station~"^(light_rail|subway)${'$'}"];
        nwr.all[telecom~"^(data_centre)${'$'}"];
        nwr.all[diplomatic~"^(embassy)${'$'}"];
        nwr.all[government~"^(registeroffice|tax|ministry)${'$'}"];
        nwr.all[information~"^(office)${'$'}"];
    """.trimIndent().replace(" ", "")

        return urlStartStr + boxStr + tagFilters + urlEndStr
    }

    /**
     * Percent-encodes space, >, double quote, ^ and |, and deletes newlines. Brackets, tildes,
     * parentheses, semicolons, dollar signs, commas and colons pass through unchanged. The % sign
     * itself is never replaced, so the %XX sequences added by earlier replacements are not
     * re-encoded by later ones.
     */
    fun httpFriendlyQuery(query: String): String {
        // Example: nwr.all[shop~"^(bag|tea)$"]; becomes nwr.all[shop~%22%5E(bag%7Ctea)$%22]; and
        // the ->.all in the box statement becomes -%3E.all.
        return query.replace(" ", "%20").replace(">", "%3E").replace("\"", "%22").replace("^", "%5E").replace("\n", "").replace("|", "%7C")
    }
}
